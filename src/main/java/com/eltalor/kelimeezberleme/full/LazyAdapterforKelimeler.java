/*
 * Row adapter for the word lists: getView takes the RowItemForKelimeler at the position and passes
 * its two images, title and soruSayisi to LazyAdapter.fillRow, which reuses convertView when it is
 * given and otherwise inflates resource.
 */
package com.eltalor.kelimeezberleme.full;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * List adapter over RowItemForKelimeler: first image, title, soruSayisi and second image.
 */
public class LazyAdapterforKelimeler extends ArrayAdapter<RowItemForKelimeler> {
	int resource;

	public LazyAdapterforKelimeler(Context context, int resource, List<RowItemForKelimeler> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowItemForKelimeler item = getItem(position);
		return LazyAdapter.fillRow(convertView, parent, resource, item.getImageId(), item.getTitle(), item.getSoruSayisi(), item.getImageId2());
	}
}
