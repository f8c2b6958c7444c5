/*
 * Single method an implementing component uses to inject a TrackDriversListActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest;

public interface TrackDriversListActivity_GeneratedInjector {
  void injectTrackDriversListActivity(TrackDriversListActivity trackDriversListActivity);
}
