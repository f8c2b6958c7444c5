/*
 * Wires TahweelaUseCases from the TahweelaDataRepository and GlobalPreferences that Hilt provides
 * from the repository and preference modules, placing the use cases above the network and
 * stored-settings layers.
 */
package com.fenbetia.services.data.di

import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.repositories.TahweelaDataRepository
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object TahweelaUseCasesModule {
    @Provides
    fun providesUseCaseModule(tahweelaDataRepository: TahweelaDataRepository, globalPreferences:GlobalPreferences): TahweelaUseCases {
        return TahweelaUseCases(tahweelaDataRepository,globalPreferences)
    }
}
