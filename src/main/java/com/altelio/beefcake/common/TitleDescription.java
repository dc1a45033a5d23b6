package com.altelio.beefcake.common;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * A list entry made of a title and a description string and an icon, all given as resource ids.
 */
public class TitleDescription {

    private final int id;
    private final int title;
    private final int description;
    private final int iconResId;

    public TitleDescription(int id, @StringRes int title, @StringRes int description, @DrawableRes int iconResId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconResId = iconResId;
    }

    public final int getId() { return this.id; }
    public final int getTitle() { return this.title; }
    public final int getDescription() { return this.description; }
    public final int getIconResId() { return this.iconResId; }
}
