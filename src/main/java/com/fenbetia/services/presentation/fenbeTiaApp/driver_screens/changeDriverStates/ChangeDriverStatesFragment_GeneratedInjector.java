package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates;

/**
 * A generated entry point for the Fragment. This can be used to access the injected fields on the
 * Fragment.
 */
public interface ChangeDriverStatesFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the Fragment.
   */
  void injectChangeDriverStatesFragment(ChangeDriverStatesFragment changeDriverStatesFragment);
}
