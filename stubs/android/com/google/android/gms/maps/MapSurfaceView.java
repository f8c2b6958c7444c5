// Part of the stand-in for Google Maps' SupportMapFragment (Google Maps SDK): the plain view it shows.
// Written for this project's build; not the Google library. It draws no map tiles: a plain background,
// the markers around the camera target (Web Mercator, 256 dp tiles), and a tap on it is a map click
// at the tapped point (a tap at its centre is a click at the camera target).
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

@SuppressLint("ViewConstructor")
final class MapSurfaceView extends View {
    private final GoogleMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private float lastTouchX = Float.NaN;
    private float lastTouchY = Float.NaN;

    MapSurfaceView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
        setContentDescription("Google Map");
        setClickable(true);
        markerPaint.setColor(Color.rgb(0xEA, 0x43, 0x35));
        gridPaint.setColor(Color.rgb(0xD0, 0xD3, 0xD8));
        setOnClickListener(v -> {
            float x = Float.isNaN(lastTouchX) ? getWidth() / 2f : lastTouchX;
            float y = Float.isNaN(lastTouchY) ? getHeight() / 2f : lastTouchY;
            lastTouchX = Float.NaN;
            lastTouchY = Float.NaN;
            map.performMapClick(toLatLng(x, y));
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    private double worldSizePx() {
        CameraPosition camera = map.getCameraPosition();
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private static double projX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double projY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    LatLng toLatLng(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double world = worldSizePx();
        double wx = projX(camera.target.longitude) + (x - getWidth() / 2.0) / world;
        double wy = projY(camera.target.latitude) + (y - getHeight() / 2.0) / world;
        double lng = wx * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, lng);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (float y = 0; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, gridPaint);
        CameraPosition camera = map.getCameraPosition();
        double world = worldSizePx();
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            if (p == null) continue;
            float x = (float) (getWidth() / 2.0 + (projX(p.longitude) - projX(camera.target.longitude)) * world);
            float y = (float) (getHeight() / 2.0 + (projY(p.latitude) - projY(camera.target.latitude)) * world);
            // Each marker is a plain circle drawn just above its point, while the SDK draws its
            // default pin image anchored at its bottom centre on the point.
            canvas.drawCircle(x, y - radius, radius, markerPaint);
        }
    }
}
