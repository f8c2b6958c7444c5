/*
 * Single method an implementing component uses to inject a QrCodeGenerateActivity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.qrCodeGenerateActivirty;

public interface QrCodeGenerateActivity_GeneratedInjector {
  void injectQrCodeGenerateActivity(QrCodeGenerateActivity qrCodeGenerateActivity);
}
