/*
 * Declares how a Hilt component injects a ScanQrCodeActivity's fields.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.scanQrCodeScreen;

public interface ScanQrCodeActivity_GeneratedInjector {
  void injectScanQrCodeActivity(ScanQrCodeActivity scanQrCodeActivity);
}
