package com.landavik.app.countrypicker;

/**
 * Holds a country's display name, optional ISO code and flag file name. The two-argument
 * constructor leaves the code null.
 */
public class Country {

	private String name;
	private String flag;

	private String iso;

	public Country(String name, String flag) {
		super();
		this.name = name;
		this.flag = flag;
	}

	public Country(String name, String iso, String flag) {
		super();
		this.name = name;
		this.iso = iso;
		this.flag = flag;
	}

	/**
	 * @return the iso code
	 */
	public String getCode() {
		return iso;
	}

	/**
	 * @param iso
	 *            the iso code to set
	 */
	public void setCode(String iso) {
		this.iso = iso;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the asset path of the flag image
	 */
	public String getAssetPath() {
		return "file:///android_asset/fun_with_flags/" + flag + ".png";
	}

	/**
	 * @param flag
	 *            the flag to set
	 */
	public void setAssetPath(String flag) {
		this.flag = flag;
	}

	public String getFlagFilename() {
		return flag;
	}
}
