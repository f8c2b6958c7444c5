/*
 * Supplies TahweelaDataRepository to the singleton graph by wrapping the APIServices that
 * WebServiceClientModule provides; being unscoped, a new repository is built per injection.
 */
package com.fenbetia.services.data.di

import com.fenbetia.services.data.repositories.TahweelaDataRepository
import com.fenbetia.services.data.serverGateway.APIServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
object TahweelaRepositoryModule {
    @Provides
    fun provideDaraRepository(apiServices: APIServices): TahweelaDataRepository {
        return TahweelaDataRepository(apiServices)
    }
}
