/*
 * Single method an implementing component uses to inject a PiesSettingsFragment.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.settings;

public interface PiesSettingsFragment_GeneratedInjector {
  void injectPiesSettingsFragment(PiesSettingsFragment piesSettingsFragment);
}
