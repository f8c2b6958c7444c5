/*
 * Single method an implementing component uses to inject a TrackRequestActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest;

public interface TrackRequestActivity_GeneratedInjector {
  void injectTrackRequestActivity(TrackRequestActivity trackRequestActivity);
}
