/*
 * Turns JSON array text, read from a file path or from the UseInfo preference, into typed lists of
 * data objects with Gson. Each method follows the same steps: a null or empty source yields an
 * empty list; otherwise the text is parsed as an org.json JSONArray, re-serialised and handed to
 * Gson with a TypeToken for the element type.
 */
package com.king.reading.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.reading.data.Follow;
import com.king.reading.data.RoleAct;
import com.king.reading.data.Stair;
import com.king.reading.data.Tertiary;
import com.king.reading.data.UseInfor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonOperate {
	/**
	 * A source whose top level is not a JSON array fails in the JSONArray constructor with
	 * JSONException before Gson runs: "[]" gives an empty list, while "{}" throws.
	 */
	public static List<Stair> getCatalogueList(String path) throws JSONException {
		List<Stair> indexList = new ArrayList<Stair>();
		String catalogueStr = Utils.ReadFile(path);
		if (catalogueStr != null && !catalogueStr.equals("")) {
			JSONArray catalogue = new JSONArray(catalogueStr);
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the generic List<Stair> type at runtime,
			// which Gson needs to build Stair elements rather than generic maps.
			indexList = gson.fromJson(
					catalogue.toString(),
					new TypeToken<List<Stair>>() {
					}.getType());
		} 
		return indexList;
	}
	
	public static List<Tertiary> getTertiaryList(String path) throws JSONException {
		List<Tertiary> tertiaryList = new ArrayList<Tertiary>();
		String secondaryStr = Utils.ReadFile(path);
		if (secondaryStr != null && !secondaryStr.equals("")) {
			JSONArray tertiary = new JSONArray(secondaryStr);
			Gson gson = new Gson();
			tertiaryList = gson.fromJson(
					tertiary.toString(),
					new TypeToken<List<Tertiary>>() {
					}.getType());
		} 
		return tertiaryList;
	}
	
	public static List<Follow> getFollowList(String path) throws JSONException {
		List<Follow> followList = new ArrayList<Follow>();
		String followStr = Utils.ReadFile(path);
		if (followStr != null && !followStr.equals("")) {
			JSONArray follow = new JSONArray(followStr);
			Gson gson = new Gson();
			followList = gson.fromJson(
					follow.toString(),
					new TypeToken<List<Follow>>() {
					}.getType());
		} 
		return followList;
	}
	
	public static List<RoleAct> getRoleActList(String path) throws JSONException {
		List<RoleAct> roleActList = new ArrayList<RoleAct>();
		String roleActStr = Utils.ReadFile(path);
		if (roleActStr != null && !roleActStr.equals("")) {
			JSONArray roleAct = new JSONArray(roleActStr);
			Gson gson = new Gson();
			roleActList = gson.fromJson(
					roleAct.toString(),
					new TypeToken<List<RoleAct>>() {
					}.getType());
		} 
		return roleActList;
	}
	
	/**
	 * Same steps as the file readers, but the text comes from the UseInfo entry read through
	 * Utils.sharePreGet.
	 */
	public static List<UseInfor> getUseInfor(Context ctx) throws JSONException {
		List<UseInfor> useInfors = new ArrayList<UseInfor>();
		String str = Utils.sharePreGet(ctx, "UseInfo");
		if (str != null && !str.equals("")) {
			JSONArray useInfo = new JSONArray(str);
			Gson gson = new Gson();
			useInfors = gson.fromJson(
					useInfo.toString(),
					new TypeToken<List<UseInfor>>() {
					}.getType());
		} 
		return useInfors;
	}
}
