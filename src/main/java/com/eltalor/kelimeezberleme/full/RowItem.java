package com.eltalor.kelimeezberleme.full;

/**
 * Plain data holder for one list row: two image ids and a title.
 */
public class RowItem {
	private int imageId;
	private String title;
	private int imageId2;

	public RowItem(int imageId, String title, int imageId2) {
		this.imageId = imageId;
		this.title = title;
		this.imageId2 = imageId2;
	}

	public int getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}

	public int getImageId2() {
		return imageId2;
	}
}
