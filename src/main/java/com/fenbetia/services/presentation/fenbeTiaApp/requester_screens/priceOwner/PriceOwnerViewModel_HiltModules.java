/*
 * Registers PriceOwnerViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule binds the injected instance into the ViewModel map under the fully qualified class
 * name. KeyModule adds that name to the key set. The two copies of the string must agree for the
 * lookup to succeed.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PriceOwnerViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a container for the nested modules only.
   */
  private PriceOwnerViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PriceOwnerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay equal to the StringKey on binds above.
      return "com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.PriceOwnerViewModel";    }
  }
}
