/*
 * Backs a grid RecyclerView that lists calendar templates grouped by calendar type. setItems
 * flattens the templates into one mixed list: for each CalendarType a header, empty-string fillers
 * that complete the header row and the last template row to the column count, and the Template
 * objects themselves. An item's class picks its layout, which also serves as the view type.
 * Binding highlights the template whose id matches the sticky TemplateUpdatedEvent. Static
 * accessors let the holder and listener helper classes reach the selection index, position lookup
 * and the shared click listener.
 */
package de.minenor.picallycalendar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.events.TemplateUpdatedEvent;
import de.minenor.picallycalendar.factory.TypefaceFactory;
import de.minenor.picallycalendar.manager.PhotoDownloadManager;
import de.minenor.picallycalendar.model.CalendarType;
import de.minenor.picallycalendar.model.Template;
import de.minenor.picallycalendar.view.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.TemplateClickListener;
import unnamed.TemplateViewHolder;
import unnamed.TitleViewHolder;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Holds CalendarType headers, String fillers and Template entries; the class of each element
	 * decides how it is laid out and bound.
	 */
	private List<Object> items = new ArrayList<>();
	private Context context;
	private int columns;
	private RecyclerView.LayoutParams layoutParams;
	/**
	 * Written through the static setter and read through getSelectedIndex; binding decides the
	 * highlight from the sticky event, not from this index.
	 */
	private int selectedIndex;
	/**
	 * One listener instance shared by every template view.
	 */
	private final View.OnClickListener onClickListener = new TemplateClickListener(this);

	public static int setSelectedIndex(TemplateAdapter adapter, int selectedIndex) {
		adapter.selectedIndex = selectedIndex;
		return selectedIndex;
	}

	// position of the item with the template's id, or the item count if there is none
	public static int getPosition(TemplateAdapter adapter, Template template) {
		int position = 0;

		for(Object item : adapter.items) {
			// Matches by id rather than identity, so an equal template from another source still
			// finds its slot.
			if(item instanceof Template && ((Template) item).getId() == template.getId())
				break;

			position++;
		}

		return position;
	}

	public static View.OnClickListener getOnClickListener(TemplateAdapter adapter) {
		return adapter.onClickListener;
	}

	public TemplateAdapter(Context context, int templateImageSize, int columns) {
		this.context = context;
		this.columns = columns;

		// Template cells get the fixed height templateImageSize and fill the column width.
		layoutParams = new RecyclerView.LayoutParams(
			RecyclerView.LayoutParams.MATCH_PARENT,
			templateImageSize
		);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public int getItemViewType(int position) {
		// Using the layout resource id as the view type lets onCreateViewHolder inflate it
		// directly. String fillers also get the title layout.
		if(items.get(position) instanceof Template)
			return R.layout.item_template;
		else
			return R.layout.item_template_title;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

		RecyclerView.ViewHolder holder;

		if(viewType == R.layout.item_template_title) {
			TextView textView = (TextView) itemView;

			// The typeface TypefaceFactory returns for 0 is spanned over the whole initial text of
			// the title view.
			final Typeface regularFont = new TypefaceFactory().getTypeface(context, 0);

			SpannableString title = new SpannableString(textView.getText());
			title.setSpan(new CustomTypefaceSpan("", regularFont), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			textView.setText(title);

			holder = new TitleViewHolder(this, textView);
		} else {
			itemView.setLayoutParams(layoutParams);
			holder = new TemplateViewHolder(this, itemView);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if(items.get(position) instanceof CalendarType) {

			CalendarType type = (CalendarType) items.get(position);
			TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

			titleViewHolder.title.setTag(type);

			CharSequence title = null;

			// A CalendarType without a case here leaves title null, which empties the TextView.
			switch(type) {
				case MONTHLY:
					title = context.getString(R.string.calendar_monthly);
					break;
				case YEARLY:
					title = context.getString(R.string.calendar_yearly);
					break;
				case WEEKLY:
					title = context.getString(R.string.calendar_weekly);
					break;
			}

			titleViewHolder.title.setText(title);

		} else if(items.get(position) instanceof String) {
			TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

			// Fillers reuse the title layout with blank text, so they take up a grid cell but show
			// nothing.
			titleViewHolder.title.setText("");

		} else {
			TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
			Template template = (Template) items.get(position);

			// Selection is read from the sticky event on every bind, so rebinding after a new
			// TemplateUpdatedEvent moves the highlight.
			TemplateUpdatedEvent templateUpdatedEvent = EventBus.getDefault().getStickyEvent(TemplateUpdatedEvent.class);

			Template selectedTemplate = null;
			if(templateUpdatedEvent != null)
				selectedTemplate = templateUpdatedEvent.getTemplate();

			boolean selected = selectedTemplate != null && selectedTemplate.getId() == template.getId();
			int backgroundColor = selected ? R.color.white : R.color.white_light_three;

			templateViewHolder.cardView.setBackgroundColor(context.getResources().getColor(backgroundColor));
			templateViewHolder.clickableView.setTag(template);
			templateViewHolder.photoView.setTag(template);

			final String imageUrl = template.getImageUrl();

			PhotoDownloadManager.getInstance().loadImage(templateViewHolder.photoView, imageUrl);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setItems(List<Template> newItems) {

		items.clear();

		// Builds one section per CalendarType, in enum declaration order.
		for(CalendarType calendarType : CalendarType.values()) {

			items.add(calendarType);

			// The header takes the first cell of a row and columns - 1 fillers complete it. With 3
			// columns, the header is followed by two empty strings.
			for(int i = 0; i < columns - 1; i++)
				items.add("");

			List<Template> templates = new ArrayList<>();

			for(Template template : newItems) {
				if(template.getType() == calendarType)
					templates.add(template);
			}

			items.addAll(templates);

			// Fillers that complete the last row: with 3 columns and 4 templates, 4 % 3 = 1 gives
			// 2. With 6 templates, or none, the result equals columns, so nothing is added.
			int finalSize = columns - (templates.size() % columns);

			if(finalSize < columns) {
				for(int i = 0; i < finalSize; i++)
					items.add("");
			}
		}

		// The list is rebuilt from scratch, so every visible view is rebound.
		notifyDataSetChanged();
	}

}
