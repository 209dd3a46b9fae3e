/*
 * Holds a heading row whose item view is itself the TextView. That view serves directly as the
 * title, with no lookup or click handling.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.minenor.picallycalendar.adapter.TemplateAdapter;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    final TemplateAdapter adapter;

    public TitleViewHolder(final TemplateAdapter pAdapter, final TextView pItemView) {
        super(pItemView);
        adapter = pAdapter;
        title = pItemView;
    }
}
