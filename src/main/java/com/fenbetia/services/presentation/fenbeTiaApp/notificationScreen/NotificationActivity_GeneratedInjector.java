/*
 * Declares a single method that injects dependencies into a NotificationActivity instance.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity unused);
}
