/*
 * Appends one slice of a list to MainActivity's skinAdapter when run, refreshes the whole list and
 * then clears the activity's loading flag.
 */
package com.raldeno.gfx.activities;

import bindings.ActivityController;

import java.util.List;

public final class ListAppendTask implements Runnable {

    public final ActivityController holder;
    public final int from;
    public final int to;
    public final List items;

    public ListAppendTask(final ActivityController holder, final List items, final int from, final int to) {
        this.holder = holder;
        this.items = items;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        ActivityController holder = this.holder;
        List items = this.items;
        int from = this.from;
        int to = this.to;
        // subList throws IndexOutOfBoundsException unless 0 <= from <= to <= items.size(); with
        // from 20 and to 40, items 20 through 39 are appended.
        List page = items.subList(from, to);
        // holder.secondCard must hold the MainActivity itself, or this cast throws
        // ClassCastException.
        MainActivity mainActivity = (MainActivity) holder.secondCard;
        SkinAdapter skinAdapter = mainActivity.skinAdapter;
        skinAdapter.skins.addAll(page);
        skinAdapter.notifyDataSetChanged();
        mainActivity.loading = false;
    }
}
