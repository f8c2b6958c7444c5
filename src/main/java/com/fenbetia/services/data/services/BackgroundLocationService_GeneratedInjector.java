/*
 * Declares one method that takes a BackgroundLocationService whose members are to be injected.
 */
package com.fenbetia.services.data.services;

public interface BackgroundLocationService_GeneratedInjector {
  void injectBackgroundLocationService(BackgroundLocationService backgroundLocationService);
}
