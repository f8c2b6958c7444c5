// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK): a stand-in written
// for this project's build, holding only what the project's code calls plus a test hook (getMap).
// Not the Google library: it shows a plain view (MapSurfaceView) and hands out a GoogleMap that keeps
// the camera and markers it is given.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final MapSurfaceView view = new MapSurfaceView(inflater.getContext(), map);
        map.setOnChanged(view::invalidate);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : ready) post(callback);
    }

    @Override
    public void onDestroyView() {
        map.setOnChanged(null);
        super.onDestroyView();
    }

    /**
     * Hands the map to the callback on the main thread, once this fragment's view exists (at once,
     * through the main looper, if it already does).
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // The SDK requires this call on the main thread, but the stub does not check which thread
        // it comes from.
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (getView() != null) post(callback);
        else pending.add(callback);
    }

    /** Test hook: the map this fragment hands to getMapAsync callbacks. */
    public GoogleMap getMap() {
        return map;
    }

    private void post(OnMapReadyCallback callback) {
        mainHandler.post(() -> callback.onMapReady(map));
    }
}
