package com.prilevio.plat.http.response;

/**
 * A text file from the CDN: its data is the text as it came.
 */
public class TextResponse extends BaseResponse<String> {
	private String text;

	@Override
	public String getData() {
		return text;
	}

	@Override
	public void setValues(Object json) {
		this.text = (String) json;
	}
}
