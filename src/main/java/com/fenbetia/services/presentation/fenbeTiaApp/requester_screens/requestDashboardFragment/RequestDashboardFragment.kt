/*
 * Shows the requester's dashboard as a line chart of request counts, with a filter dialog and
 * pull-to-refresh that both re-query the view model. initialization hides the chart, wires the
 * listeners and the observer, draws an initial chart and requests data. The observer sends each
 * successful payload to handelDashboardViewModelResponse, which rebuilds chartList and redraws
 * through setLineChart and setData. chartList and yVals are parallel lists shared by reference
 * with IndexAxisValueFormatter, so the same index in each describes one point. The filter fields
 * are changed by the dialog callback and reset by onRefresh before each new request.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.FragmentRequesterDashboardBinding
import com.fenbetia.services.domain.models.pies.dashboardResponse.ChartDetails
import com.fenbetia.services.domain.models.pies.dashboardResponse.DashBoardResp
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.viewModel.DashboardViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RequestDashboardFragment : Hilt_RequestDashboardFragment(),
    DashBoardFilterDialog.SetOnSelectFilterType, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var viewBinding: FragmentRequesterDashboardBinding
    private val dashboardViewModel: DashboardViewModel by viewModels()

    private lateinit var dashBoardFilterDialog: DashBoardFilterDialog

    /**
     * Filter state handed to the dialog at construction; onSelectFilterType overwrites it and
     * onRefresh restores these starting values.
     */
    private var isGetAllRequests = true
    private var dateFrom: String = ""
    private var dateTo: String = ""
    private var sortType = 1
    private var dashboardFilter: Int = 0

    /**
     * Rebuilt from chartList on every redraw; entry i has x equal to i, which the axis formatter
     * relies on to find titles.
     */
    lateinit var yVals: ArrayList<Entry>
    lateinit var chartList: ArrayList<ChartDetails>

    override fun setViewBinding(container: ViewGroup?): View {
        viewBinding = FragmentRequesterDashboardBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initialization(view: View) {
        viewBinding.mChart.gone()
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // Must run before setLineChart, because it creates chartList and yVals, which setData and
        // the axis setup read; otherwise the lateinit fields are read uninitialised.
        setUpMainObserver()
        // This first draw holds only the placeholder point, and the chart stays hidden until data
        // arrives.
        setLineChart()


        // The dialog is built once and gets the filter values as they are at this moment.
        dashBoardFilterDialog = DashBoardFilterDialog(
            requireActivity(),
            isGetAllRequests,
            dateFrom,
            dateTo,
            sortType,
            this
        )
        viewBinding.ivOpenFilter.setOnClickListener {

            dashBoardFilterDialog.show()


        }
        globalPreferences.userData?.let {
            // With no date range, the literal text "null" is sent for both dates, the same as the
            // empty-range branch in onSelectFilterType.
            dashboardViewModel.getDashboardDAta(it.userID, langApiID, sortType,"null","null")
        }
    }

    private fun setUpMainObserver() {
        chartList = ArrayList()
        // placeholder first point at index 0
        chartList.add(ChartDetails(0, ""))
        yVals = ArrayList()

        dashboardViewModel.dashboardMainObserver.observe(viewLifecycleOwner) { listener ->
            if (listener != null)
                // Status 0 shows the loading dialog, 1 hands the payload on, and 2 dismisses the
                // dialog and picks an error by requestCode.
                when (listener.status) {

                    0 -> {
                        loadingDialog.show()

                    }

                    1 -> {
                        loadingDialog.dismiss()
                        listener.data?.let { handelDashboardViewModelResponse(it) }


                    }

                    2 -> {
                        loadingDialog.dismiss()


                        // Code 0 shows the message from the result, -9 shows a not-authorized
                        // toast and signs out, and any other code shows the connection message.
                        when (listener.requestCode) {
                            0 -> {
                                showError(listener.message.toString())

                            }
                            -9 -> {

                                toastShort(getString(R.string.notAuthorizedMessage), requireActivity())
                                signOut()

                            }
                            else -> {
                                showError(getString(R.string.network_check_connection))
                            }
                        }

                    }

                }


        }
    }

    /**
     * The payload carries its own status: only 1 draws the chart, and any other value shows its
     * message. The list is cleared and the placeholder re-added so real points start at x = 1; for
     * example, three items give four entries at x 0 to 3.
     */
    private fun handelDashboardViewModelResponse(dashBoardResp: DashBoardResp) {
        if (dashBoardResp.status == 1) {
            hideError()
            chartList.clear()
            if (dashBoardResp.chartList.isNotEmpty()) {
                viewBinding.mChart.visible()
                chartList.add(ChartDetails(0, ""))

                chartList.addAll(dashBoardResp.chartList)
                // setData appends to yVals, so without this clear the old points would stay ahead
                // of the new ones.
                yVals.clear()
                setLineChart()
            } else {
                viewBinding.mChart.gone()
                showError(getString(R.string.noDate))
            }

        } else showError(dashBoardResp.message)

    }

    override fun onSelectFilterType(
        isGetAllRequests: Boolean,
        dateFrom: String,
        dateTo: String,
        sortType: Int
    ) {
        this.isGetAllRequests = isGetAllRequests
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.sortType = sortType
        globalPreferences.userData?.let {
            // Both dates must be empty to fall back to "null"; if only one is set, both are sent
            // as they are.
            if (dateFrom == "" && dateTo == ""){
                dashboardViewModel.getDashboardDAta(it.userID, langApiID, sortType,"null","null")

            }else{
                dashboardViewModel.getDashboardDAta(it.userID, langApiID, sortType,dateFrom,dateTo)

            }
        }

    }

    /**
     * The chart is hidden whenever an error text is shown, so hideError alone does not bring it
     * back.
     */
    private fun showError(message: String?) {
        viewBinding.tvError.visible()
        viewBinding.tvError.text = message
        viewBinding.mChart.gone()

    }

    private fun hideError() {
        viewBinding.tvError.gone()
    }

    /**
     * Runs on every successful load, re-applying the styling and creating a new marker each time.
     */
    private fun setLineChart() {
        viewBinding.mChart.setBackgroundColor(Color.WHITE)
        viewBinding.mChart.setGridBackgroundColor(Color.WHITE)
        viewBinding.mChart.setDrawGridBackground(true)
        viewBinding.mChart.setDrawBorders(false)
        // no description text
        viewBinding.mChart.getDescription().setEnabled(false)

        viewBinding.mChart.setPinchZoom(false)


        val myMarkerView = MyMarkerView(requireActivity(), R.layout.cutome_marker_view)

        myMarkerView.setChartView(viewBinding.mChart); // For bounds control

        //set the marker to the chart
        viewBinding.mChart.setMarker(myMarkerView);

        // This call overrides the true set above, so no grid background is drawn.
        viewBinding.mChart.setDrawGridBackground(false)


        viewBinding.mChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

            }

            override fun onNothingSelected() {

            }

        })
        val l: Legend = viewBinding.mChart.getLegend()

        // modify the legend ...
        l.setEnabled(true)
        // setData must come before the axis setup, because both label counts below read
        // yVals.size.
        setData()


        val xAxis: XAxis = viewBinding.mChart.getXAxis()
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // The label count includes the placeholder point.
        xAxis.setLabelCount(yVals.size, false)
        xAxis.setGranularity(1f)
        xAxis.textSize = 12f
        xAxis.mLabelRotatedWidth = 1

        xAxis.labelRotationAngle = 60f

        // The formatter keeps references to the same lists, so later clears and additions show up
        // in the labels.
        xAxis.valueFormatter = IndexAxisValueFormatter(chartList, yVals)


        val leftAxis: YAxis = viewBinding.mChart.getAxisLeft()
        leftAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.black)
        leftAxis.textSize = 12f
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setLabelCount(yVals.size, false)
        leftAxis.granularity = 1f
        leftAxis.axisMinimum =0f
        leftAxis.spaceTop = 15f

        val rightAxis = viewBinding.mChart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawZeroLine(false)
        // White label text on the white background keeps the right axis's values from showing.
        rightAxis.setTextColor(Color.WHITE)
        rightAxis.setDrawGridLines(false)



    }

    private fun setData() {


        // The x value is the position that indexOf returns for each item, which gives 0, 1, 2 and
        // so on in list order.
        for (i in chartList) {
            val index = chartList.indexOf(i)
            yVals.add(Entry(index.toFloat(), i.count.toFloat()))
        }

        // create a dataset and give it a type
        val set1: LineDataSet = LineDataSet(yVals, getString(R.string.numbersOfRequest))
        set1.setAxisDependency(YAxis.AxisDependency.LEFT)
        set1.setColor(ContextCompat.getColor(requireActivity(), R.color.appDarkRead))
        set1.setDrawCircles(true)

        set1.setCircleColor(ContextCompat.getColor(requireActivity(), R.color.appDarkRead))
        set1.setLineWidth(3f)
        set1.setDrawFilled(true)
        set1.setFillColor(ContextCompat.getColor(requireActivity(), R.color.chartBackGround))

        set1.setValueTextColor(ContextCompat.getColor(requireActivity(), R.color.chartBackGround))
        set1.setCircleRadius(5f)
        set1.setCircleHoleColor(ContextCompat.getColor(requireActivity(), R.color.appDarkRead))
        set1.setValueTextSize(10f)
        // create a data object with the data sets
        val data = LineData(set1)
        // Point values are not drawn as text on the line.
        data.setDrawValues(false)

        // set data
        viewBinding.mChart.setData(data)
        viewBinding.mChart.invalidate()
        viewBinding.mChart.animateXY(1000, 1000)

    }

    override fun onRefresh() {
        // The spinner stops at once, and progress is shown instead by the loading dialog when the
        // observer gets status 0.
        viewBinding.swipeToRefresh.isRefreshing = false
        hideError()
        // Resets the filter to its starting values, so the dialog callback's last choice no longer
        // applies.
        isGetAllRequests = true
        dateFrom = ""
        dateTo = ""
        sortType = 1
        globalPreferences.userData?.let {

            dashboardViewModel.getDashboardDAta(it.userID, langApiID, sortType,"null","null")
        }

    }

    /**
     * Turns an x-axis value into the title of the chartList item at the same index as the entry
     * with that x.
     */
    class IndexAxisValueFormatter(
        var mValues: ArrayList<ChartDetails>,
        var yVals: ArrayList<Entry>
    ) : ValueFormatter() {
        private var mValueCount: Int = 0


        /**
         * This is a linear search through yVals. For value 2f it finds the entry at index 2 and
         * returns mValues[2].title. It returns an empty string when no entry matches or the title
         * is null, so the placeholder's label is blank.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String{
            var text = ""
            for (i in yVals) {
                if (i.x==value){
                    if (mValues[yVals.indexOf(i)].title!=null)
                        text = mValues[yVals.indexOf(i)].title!!
                    break
                }

            }
            return text
        }


    }


}
