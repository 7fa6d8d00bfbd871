package com.eltalor.kelimeezberleme.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * List adapter over RowItem: fills the row layout with the first image, the title and the second
 * image.
 */
public class LazyAdapter extends ArrayAdapter<RowItem> {
	int resource;

	public LazyAdapter(Context context, int resource, List<RowItem> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowItem item = getItem(position);
		return fillRow(convertView, parent, resource, item.getImageId(), item.getTitle(), null, item.getImageId2());
	}

	/**
	 * Shared by the three list adapters. A null soruSayisi hides its text.
	 */
	static View fillRow(View row, ViewGroup parent, int resource, int imageId, String title, String soruSayisi, int imageId2) {
		if (row == null)
			row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
		((ImageView) row.findViewById(R.id.icon)).setImageResource(imageId);
		((TextView) row.findViewById(R.id.title)).setText(title);
		TextView soru = (TextView) row.findViewById(R.id.soruSayisi);
		soru.setText(soruSayisi);
		soru.setVisibility(soruSayisi == null ? View.GONE : View.VISIBLE);
		((ImageView) row.findViewById(R.id.icon2)).setImageResource(imageId2);
		return row;
	}
}
