package app.ui.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.JsonLoader;

/**
 * A battle effect card of ItemAdapter type 0; binding holds its card, image and title.
 */
public final class BattleEffectHolder extends RecyclerView.ViewHolder {
    public JsonLoader binding;

    public BattleEffectHolder(View view) {
        super(view);
    }
}
