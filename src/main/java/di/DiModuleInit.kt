/*
 * Registers the app's bindings with a Kodein builder: the application as Context, settings
 * preferences, one shared database with its data-access objects, and one AppService.
 */
package di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import onlymash.flexbooru.ap.common.App
import onlymash.flexbooru.ap.data.db.MyDatabase

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

import service.AppService

internal class DiModuleInit(private val app: App) : (DI.MainBuilder) -> Unit {

    override fun invoke(builder: DI.MainBuilder) {
        with(builder) {
            bind<Context>() with instance<Application>(app)
            // A provider, so every lookup calls getSharedPreferences again rather than caching the
            // result.
            bind<SharedPreferences>() with provider { instance<Context>().getSharedPreferences("settings", Context.MODE_PRIVATE) }
            // A singleton, so the database is built once from the bound Context and shared by
            // every DAO binding below.
            bind() from singleton { MyDatabase.getInstance(instance()) }
            bind() from provider { instance<MyDatabase>().favoriteDao() }
            bind() from provider { instance<MyDatabase>().tagDao() }
            bind() from provider { instance<MyDatabase>().historyDao() }
            bind() from provider { instance<MyDatabase>().postDao() }
            bind() from provider { instance<MyDatabase>().userDao() }
            bind() from singleton { AppService() }
        }
    }
}
