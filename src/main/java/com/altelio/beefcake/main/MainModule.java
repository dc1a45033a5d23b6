/*
 * Dagger module that binds the stats and recent-items interfaces to concrete classes. Each method
 * returns its argument unchanged, so Dagger builds StatsProvider, RecentItemProvider and the
 * AsyncTask loaders and exposes them under ItemNoArgumentProvider, ItemProvider,
 * ItemNoArgumentLoader and ItemLoader.
 */
package com.altelio.beefcake.main;

import com.altelio.beefcake.util.AsyncTaskItemLoader;
import com.altelio.beefcake.util.AsyncTaskItemNoArgumentLoader;
import com.altelio.beefcake.util.ItemLoader;
import com.altelio.beefcake.util.ItemNoArgumentLoader;
import com.altelio.beefcake.util.ItemNoArgumentProvider;
import com.altelio.beefcake.util.ItemProvider;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class MainModule {

    @Provides
    public static ItemNoArgumentProvider<Stats> provideStats(
            StatsProvider dataProvider) {
        return dataProvider;
    }

    @Provides
    public static ItemNoArgumentLoader<Stats> provideStatsLoader(
            AsyncTaskItemNoArgumentLoader<Stats> loader) {
        return loader;
    }

    @Provides
    public static ItemProvider<List<RecentItem>, Long> provideRecentItemProvider(
            RecentItemProvider dataProvider) {
        return dataProvider;
    }

    @Provides
    public static ItemLoader<Long, List<RecentItem>> provideRecentItemLoader(
            AsyncTaskItemLoader<Long, List<RecentItem>> loader) {
        return loader;
    }

}
