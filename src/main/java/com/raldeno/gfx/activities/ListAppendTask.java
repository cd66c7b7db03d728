package com.raldeno.gfx.activities;

import bindings.ActivityController;

import java.util.List;

public final class ListAppendTask implements java.lang.Runnable {

    public final ActivityController holder;
    public final int from;
    public final int to;
    public final java.util.List items;

    public ListAppendTask(final ActivityController holder, final java.util.List items, final int from, final int to) {
        this.holder = holder;
        this.items = items;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void run() {
        ActivityController holder = this.holder;
        java.util.List items = this.items;
        int from = this.from;
        int to = this.to;
        List sub = items.subList(from, to);
        MainActivity mainActivity = (MainActivity) holder.secondCard;
        SkinAdapter skinAdapter = mainActivity.skinAdapter;
        skinAdapter.skins.addAll(sub);
        skinAdapter.notifyDataSetChanged();
        mainActivity.loading = false;
    }
}
