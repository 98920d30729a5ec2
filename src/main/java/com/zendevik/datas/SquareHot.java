/*
 * Groups three lists, of GCFilmTv, GCStar and GCStyle values, into one object. The only
 * constructor takes all three, and each list is stored by reference, so edits made through the
 * caller's lists show here.
 */
package com.zendevik.datas;

import java.util.List;

public class SquareHot {

	private List<GCFilmTv> filmTv;
	private List<GCStar> star;
	private List<GCStyle> style;
	
	public SquareHot(List<GCFilmTv> filmTv, List<GCStar> star,
			List<GCStyle> style) {
		super();
		this.filmTv = filmTv;
		this.star = star;
		this.style = style;
	}

	public List<GCFilmTv> getFilmTv() {
		return filmTv;
	}

	public void setFilmTv(List<GCFilmTv> filmTv) {
		this.filmTv = filmTv;
	}

	public List<GCStar> getStar() {
		return star;
	}

	public void setStar(List<GCStar> star) {
		this.star = star;
	}

	public List<GCStyle> getStyle() {
		return style;
	}

	public void setStyle(List<GCStyle> style) {
		this.style = style;
	}

}
