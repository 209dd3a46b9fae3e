/*
 * Holds the card, photo and clickable views of one template row, looking each up once by id. The
 * photo and the clickable view both get the adapter's click listener, so a tap on either reaches
 * the same handler.
 */
package unnamed;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.adapter.TemplateAdapter;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public PhotoView photoView;
    public View clickableView;
    final TemplateAdapter adapter;

    public TemplateViewHolder(final TemplateAdapter pAdapter, final View pItemView) {
        super(pItemView);
        adapter = pAdapter;
        cardView = (CardView) pItemView.findViewById(R.id.template);
        photoView = (PhotoView) pItemView.findViewById(R.id.photo);
        // The listener comes from the adapter, so every row shares the adapter's click handling.
        photoView.setOnClickListener(TemplateAdapter.getOnClickListener(adapter));
        clickableView = pItemView.findViewById(R.id.clickable);
        clickableView.setOnClickListener(TemplateAdapter.getOnClickListener(adapter));
    }
}
