package com.lantatra.DressUp.layout;

/**
 * One image of a game's layout: its place and size on the design, the group it cycles in, its
 * tag (the group's drawing slot) and its z-order.
 */
public class ItemImage {
	public float x;
	public float y;
	public float w;
	public float h;
	public int tag;
	public int zorder;
	public String imageName;
	public String group;
}
