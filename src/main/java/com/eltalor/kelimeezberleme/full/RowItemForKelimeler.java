/*
 * Holds the values for one list row: two int image ids, a title, and soruSayisi kept as a String.
 * Each field has a plain getter and setter, and no value is checked.
 */
package com.eltalor.kelimeezberleme.full;

public class RowItemForKelimeler {
	private int imageId;
	private String title;
    private int imageId2;
    private String soruSayisi;

    public String getSoruSayisi() {
        return soruSayisi;
    }

    public void setSoruSayisi(String soruSayisi) {
        this.soruSayisi = soruSayisi;
    }

    public int getImageId2() {
        return imageId2;
    }

    public void setImageId2(int imageId2) {
        this.imageId2 = imageId2;
    }

    /**
     * The arguments come in a different order from the fields: soruSayisi is third and imageId2 is
     * last.
     */
    public RowItemForKelimeler(int imageId, String title,String soruSayisi,int imageId2) {
		this.imageId = imageId;
		this.title = title;
        this.imageId2=imageId2;
        this.soruSayisi=soruSayisi;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
