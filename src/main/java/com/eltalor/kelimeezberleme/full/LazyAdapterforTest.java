/*
 * Row adapter for the test lists, built the same way as the word-list one: getView passes the
 * RowItemForTest at the position to LazyAdapter.fillRow, so a null soruSayisi hides that text and
 * convertView is reused.
 */
package com.eltalor.kelimeezberleme.full;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * List adapter over RowItemForTest: first image, title, soruSayisi and second image.
 */
public class LazyAdapterforTest extends ArrayAdapter<RowItemForTest> {
	int resource;

	public LazyAdapterforTest(Context context, int resource, List<RowItemForTest> items) {
		super(context, resource, items);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowItemForTest item = getItem(position);
		return LazyAdapter.fillRow(convertView, parent, resource, item.getImageId(), item.getTitle(), item.getSoruSayisi(), item.getImageId2());
	}
}
