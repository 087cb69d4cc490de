/*
 * Holds one breed record and orders records by the index letter in coreProperty. Besides the
 * letter, a record has names, a species code, descriptive text, a photo address and five integer
 * trait values. It is Serializable, so a record can travel whole in an Intent or Bundle. It is
 * Comparable, so Collections.sort can order a list before MyAdapter groups the rows by letter.
 */
package cn.evtevex.client.bean;

import java.io.Serializable;

public class Pet02 implements Serializable, Comparable<Pet02> {
	private int id;
	private String name;
	private String keyName;
	private String coreProperty;
	/**
	 * ctime is boxed and may be null; the five trait values below are primitive ints that read 0
	 * when unset.
	 */
	private Long ctime;
	private int species;
	private String hairColor;
	private String shape;
	private String strategy;
	private String photoAddress;
	private int wisdomValue;
	private int friendlyValue;
	private int soundValue;
	private int obeyValue;
	private int destructiveValue;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setCoreProperty(String coreProperty) {
		this.coreProperty = coreProperty;
	}

	public String getCoreProperty() {
		return coreProperty;
	}

	public void setCtime(Long ctime) {
		this.ctime = ctime;
	}

	public Long getCtime() {
		return ctime;
	}

	public void setSpecies(int species) {
		this.species = species;
	}

	public int getSpecies() {
		return species;
	}

	public void setHairColor(String hairColor) {
		this.hairColor = hairColor;
	}

	public String getHairColor() {
		return hairColor;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	public String getShape() {
		return shape;
	}

	public void setStrategy(String strategy) {
		this.strategy = strategy;
	}

	public String getStrategy() {
		return strategy;
	}

	public void setPhotoAddress(String photoAddress) {
		this.photoAddress = photoAddress;
	}

	public String getPhotoAddress() {
		return photoAddress;
	}

	public void setWisdomValue(int wisdomValue) {
		this.wisdomValue = wisdomValue;
	}

	public int getWisdomValue() {
		return wisdomValue;
	}

	public void setFriendlyValue(int friendlyValue) {
		this.friendlyValue = friendlyValue;
	}

	public int getFriendlyValue() {
		return friendlyValue;
	}

	public void setSoundValue(int soundValue) {
		this.soundValue = soundValue;
	}

	public int getSoundValue() {
		return soundValue;
	}

	public void setObeyValue(int obeyValue) {
		this.obeyValue = obeyValue;
	}

	public int getObeyValue() {
		return obeyValue;
	}

	public void setDestructiveValue(int destructiveValue) {
		this.destructiveValue = destructiveValue;
	}

	public int getDestructiveValue() {
		return destructiveValue;
	}

	// Breed keeps the index letter in coreProperty; rows without one go last
	public int compareTo(Pet02 another) {
		// A null letter is mapped to "", so null and empty letters both count as missing.
		String letter = coreProperty == null ? "" : coreProperty;
		String anotherLetter = another.coreProperty == null ? "" : another.coreProperty;
		// When either letter is missing, the difference in lengths decides. If this letter is
		// empty and the other is "B", the result is 1 - 0 = 1, so this record sorts after it. Two
		// missing letters give 0 and count as equal.
		if (letter.length() == 0 || anotherLetter.length() == 0) {
			return anotherLetter.length() - letter.length();
		}
		// Otherwise letters compare ignoring case, so "a" and "A" compare as equal and "b" sorts
		// after "A".
		return letter.compareToIgnoreCase(anotherLetter);
	}
}
