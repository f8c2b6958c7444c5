/*
 * Fills the injected fields of a PiesRequestsFragment from two providers. injectMembers first sets
 * the global preferences through the base fragment's injector, then sets the fragment's own
 * use-case field. It resolves each provider once per call.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment;

import com.fenbetia.services.core.BaseFragment_MembersInjector;
import com.fenbetia.services.data.preferences.GlobalPreferences;
import com.fenbetia.services.domain.useCases.TahweelaUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PiesRequestsFragment_MembersInjector implements MembersInjector<PiesRequestsFragment> {
  private final Provider<GlobalPreferences> globalPreferencesProvider;

  private final Provider<TahweelaUseCases> tahweelaUseCasesProvider;

  /**
   * Stores the two providers without resolving them, so no dependency is created until
   * injectMembers runs.
   */
  public PiesRequestsFragment_MembersInjector(
      Provider<GlobalPreferences> globalPreferencesProvider,
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.tahweelaUseCasesProvider = tahweelaUseCasesProvider;
  }

  public static MembersInjector<PiesRequestsFragment> create(
      Provider<GlobalPreferences> globalPreferencesProvider,
      Provider<TahweelaUseCases> tahweelaUseCasesProvider) {
    return new PiesRequestsFragment_MembersInjector(globalPreferencesProvider, tahweelaUseCasesProvider);
  }

  @Override
  public void injectMembers(PiesRequestsFragment instance) {
    // The preferences field is declared on the base fragment, so it is set through the base
    // class's injector rather than through one in this class.
    BaseFragment_MembersInjector.injectGlobalPreferences(instance, globalPreferencesProvider.get());
    injectTahweelaUseCases(instance, tahweelaUseCasesProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be visible from this package. A caller
   * can also use this method to set the use cases without going through a provider.
   */
  public static void injectTahweelaUseCases(PiesRequestsFragment instance,
      TahweelaUseCases tahweelaUseCases) {
    instance.tahweelaUseCases = tahweelaUseCases;
  }
}
