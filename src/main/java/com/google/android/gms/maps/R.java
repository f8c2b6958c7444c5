package com.google.android.gms.maps;

public final class R {
    private R() {}

    public static final class attr {
        public static final int ambientEnabled = 0x7f030031;
        public static final int cameraBearing = 0x7f03007e;
        public static final int cameraMaxZoomPreference = 0x7f03007f;
        public static final int cameraMinZoomPreference = 0x7f030080;
        public static final int cameraTargetLat = 0x7f030081;
        public static final int cameraTargetLng = 0x7f030082;
        public static final int cameraTilt = 0x7f030083;
        public static final int cameraZoom = 0x7f030084;
        public static final int latLngBoundsNorthEastLatitude = 0x7f03024e;
        public static final int latLngBoundsNorthEastLongitude = 0x7f03024f;
        public static final int latLngBoundsSouthWestLatitude = 0x7f030250;
        public static final int latLngBoundsSouthWestLongitude = 0x7f030251;
        public static final int liteMode = 0x7f0302a8;
        public static final int mapType = 0x7f0302bd;
        public static final int uiCompass = 0x7f030434;
        public static final int uiMapToolbar = 0x7f030435;
        public static final int uiRotateGestures = 0x7f030436;
        public static final int uiScrollGestures = 0x7f030437;
        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f030438;
        public static final int uiTiltGestures = 0x7f030439;
        public static final int uiZoomControls = 0x7f03043a;
        public static final int uiZoomGestures = 0x7f03043b;
        public static final int useViewLifecycle = 0x7f030440;
        public static final int zOrderOnTop = 0x7f03045a;

        private attr() {}
    }

    public static final class id {
        public static final int hybrid = 0x7f09021a;
        public static final int none = 0x7f0902c7;
        public static final int normal = 0x7f0902c8;
        public static final int satellite = 0x7f090312;
        public static final int terrain = 0x7f09037c;

        private id() {}
    }

    public static final class styleable {
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraMaxZoomPreference = 2;
        public static final int MapAttrs_cameraMinZoomPreference = 3;
        public static final int MapAttrs_cameraTargetLat = 4;
        public static final int MapAttrs_cameraTargetLng = 5;
        public static final int MapAttrs_cameraTilt = 6;
        public static final int MapAttrs_cameraZoom = 7;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 9;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 11;
        public static final int MapAttrs_liteMode = 12;
        public static final int MapAttrs_mapType = 13;
        public static final int MapAttrs_uiCompass = 14;
        public static final int MapAttrs_uiMapToolbar = 15;
        public static final int MapAttrs_uiRotateGestures = 16;
        public static final int MapAttrs_uiScrollGestures = 17;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 18;
        public static final int MapAttrs_uiTiltGestures = 19;
        public static final int MapAttrs_uiZoomControls = 20;
        public static final int MapAttrs_uiZoomGestures = 21;
        public static final int MapAttrs_useViewLifecycle = 22;
        public static final int MapAttrs_zOrderOnTop = 23;
        public static final int[] MapAttrs = {
                R.attr.ambientEnabled,
                R.attr.cameraBearing,
                R.attr.cameraMaxZoomPreference,
                R.attr.cameraMinZoomPreference,
                R.attr.cameraTargetLat,
                R.attr.cameraTargetLng,
                R.attr.cameraTilt,
                R.attr.cameraZoom,
                R.attr.latLngBoundsNorthEastLatitude,
                R.attr.latLngBoundsNorthEastLongitude,
                R.attr.latLngBoundsSouthWestLatitude,
                R.attr.latLngBoundsSouthWestLongitude,
                R.attr.liteMode,
                R.attr.mapType,
                R.attr.uiCompass,
                R.attr.uiMapToolbar,
                R.attr.uiRotateGestures,
                R.attr.uiScrollGestures,
                R.attr.uiScrollGesturesDuringRotateOrZoom,
                R.attr.uiTiltGestures,
                R.attr.uiZoomControls,
                R.attr.uiZoomGestures,
                R.attr.useViewLifecycle,
                R.attr.zOrderOnTop
        };

        private styleable() {}
    }
}
