/*
 * Builds refine option lists (RefineEntity) from a response whose group_jp, team_jp and
 * pulldown_params values are themselves JSON text, which the Data getters parse with Gson on every
 * call. getRefineGroup and getRefineTeam take the code lists from getPullDownGroup and
 * getPullDownTeam plus the groups from getGroupingTeam, while the year, month and sort lists are
 * fixed. getGroupingTeam and both pull-down getters read data, so it must be set before they are
 * called.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.entity.RefineEntity;
import com.galratix.app.vplayer.entity.RefineEntity.Item;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetLodLeftNaviPartsConnectionEntity extends ApiResult implements Serializable
{
	private static final long serialVersionUID = 7535272758660084740L;

	public Data data;

	/**
	 * Groups the parsed teams: a group opens at a name starting with チーム that follows a name not
	 * starting with it, and collects entries until the next opening. For A, チームX, チームY, B, チームZ in
	 * that order, A precedes any group and is not returned, チームX opens a group, チームY and B join
	 * it, and チームZ, the last entry, cannot open one and joins too, giving one group.
	 */
	public ArrayList<LinkedHashMap<String, String>> getGroupingTeam()
	{
		int teamNum = data.getTeam().size();
		String teamName = null;
		String preTeamName = "";
		LinkedHashMap<String, String> team = new LinkedHashMap<String, String>();
		ArrayList<LinkedHashMap<String, String>> teamList = new ArrayList<LinkedHashMap<String, String>>();
		// Starts at 1, so teamNum > i fails only on the last entry.
		int i = 1;
		for (String teamCode : data.getTeam().keySet())
		{
			teamName = data.getTeam().get(teamCode);
			// 「チーム」で始まる名前が続く区間ごとに新しいグループを作る
			if (!preTeamName.startsWith("チーム") && teamNum > i && teamName.startsWith("チーム"))
			{
				team = new LinkedHashMap<String, String>();
				teamList.add(team);
			}
			team.put(teamCode, teamName);
			preTeamName = teamName;
			i++;

		}
		return teamList;
	}

	/**
	 * ALL with an empty code comes first, then one entry per code in pullDownGroup order; a code
	 * absent from group gets a null name.
	 */
	public RefineEntity getRefineGroup(Map<String, String> group, ArrayList<String> pullDownGroup)
	{
		List<Item> items = new ArrayList<RefineEntity.Item>();
		items.add(new Item("ALL", "group", ""));

		for(String code : pullDownGroup)
		{
			Item item = new Item(group.get(code), "group", code);
			items.add(item);
		}
		RefineEntity groupRefine = new RefineEntity("グループ", items);
		return groupRefine;
	}

	public RefineEntity getRefineTeam(ArrayList<String> pullDownTeam, ArrayList<LinkedHashMap<String, String>> team)
	{
		List<Item> items = new ArrayList<RefineEntity.Item>();
		Item item;
		// Keeps pullDownTeam order and takes the name from the first group holding the code; codes
		// in no group are left out.
		for (String teamCodePull : pullDownTeam)
		{
			for(Map<String, String> teamItem : team)
			{
				if (teamItem.get(teamCodePull) != null)
				{
					item = new Item(teamItem.get(teamCodePull), "team", teamCodePull);
					items.add(item);
					break;
				}
			}
		}
		RefineEntity teamRefine = new RefineEntity("チーム", items);
		return teamRefine;
	}

	public RefineEntity getRefineYear()
	{
		Calendar cal = Calendar.getInstance();
		String yearS;
		int year = cal.get(Calendar.YEAR);

		List<Item> items = new ArrayList<RefineEntity.Item>();
		// One item per year from 2009 through the device clock's year: a clock year of 2011 gives
		// three items, and a clock year before 2009 gives none.
		for(int i = 2009, j = 0; j <= (year - 2009); j++)
		{
			yearS = String.valueOf(i++);
			items.add(new Item(yearS + "年", "performance_year", yearS));
		}
		RefineEntity yearRefine = new RefineEntity("公演年", items);
		return yearRefine;
	}

	public RefineEntity getRefineMonth()
	{
		List<Item> items = new ArrayList<RefineEntity.Item>();
		// Codes are 1 to 12 without leading zeros, and no month starts selected.
		Item itemMonth1 = new Item("1月", "performance_month", "1");
		Item itemMonth2 = new Item("2月", "performance_month", "2");
		Item itemMonth3 = new Item("3月", "performance_month", "3");
		Item itemMonth4 = new Item("4月", "performance_month", "4");
		Item itemMonth5 = new Item("5月", "performance_month", "5");
		Item itemMonth6 = new Item("6月", "performance_month", "6");
		Item itemMonth7 = new Item("7月", "performance_month", "7");
		Item itemMonth8 = new Item("8月", "performance_month", "8");
		Item itemMonth9 = new Item("9月", "performance_month", "9");
		Item itemMonth10 = new Item("10月", "performance_month", "10");
		Item itemMonth11 = new Item("11月", "performance_month", "11");
		Item itemMonth12 = new Item("12月", "performance_month", "12");

		items.add(itemMonth1);
		items.add(itemMonth2);
		items.add(itemMonth3);
		items.add(itemMonth4);
		items.add(itemMonth5);
		items.add(itemMonth6);
		items.add(itemMonth7);
		items.add(itemMonth8);
		items.add(itemMonth9);
		items.add(itemMonth10);
		items.add(itemMonth11);
		items.add(itemMonth12);

		RefineEntity monthRefine = new RefineEntity("月", items);
		return monthRefine;
	}

	public RefineEntity getRefineSort()
	{
		List<Item> items = new ArrayList<RefineEntity.Item>();
		Item sortNew = new Item("新着順", "sort", "date");
		// New-arrival order (code date) starts selected.
		sortNew.isSelected = true;
		Item sortOld = new Item("公演順", "sort", "performance_date");

		items.add(sortNew);
		items.add(sortOld);

		RefineEntity sortRefine = new RefineEntity("並び替え", items);
		sortRefine.requiredSelect = true;
		return sortRefine;
	}

	public class Data
	{
		@SerializedName("group_jp")
		private String groupJson;
		/**
		 * A null field gives a new empty HashMap, and malformed text makes Gson throw.
		 */
		public Map<String, String>getGroup()
		{
			Map<String,String> groupList = new HashMap<String, String>();
			if(groupJson != null)
			{
				Gson gson = new Gson();
				Type type = new TypeToken<Map<String, String>>(){}.getType();
				groupList = gson.fromJson(groupJson, type);
			}
			return groupList;
		}

		@SerializedName("team_jp")
		private String teamJson;
		public Map<String, String> getTeam()
		{
			Map<String,String> teamList = new HashMap<String,String>();
			if(teamJson != null)
			{
				Gson gson = new Gson();
				Type type = new TypeToken<Map<String, String>>(){}.getType();
				teamList = gson.fromJson(teamJson, type);
			}
			return teamList;
		}

		@SerializedName("akb48member_jp")
		private String memberJson;

		@SerializedName("pulldown_params")
		private String pullDownJson;
		/**
		 * The value type is unchecked, so getPullDownTeam works only when every value is a JSON
		 * object, which Gson parses into a map.
		 */
		public Map<String, Map<String, Object>> getPullDown()
		{
			Map<String, Map<String, Object>> pullDownList = new HashMap<String, Map<String, Object>>();
			if(pullDownJson != null)
			{
				Gson gson = new Gson();
				Type type = new TypeToken<Map<String, Object>>(){}.getType();
				pullDownList = gson.fromJson(pullDownJson, type);
			}
			return pullDownList;
		}
	}

	public ArrayList<String> getPullDownGroup()
	{
		// Index k here pairs with index k of getPullDownTeam, as both walk keys parsed from the
		// same text.
		ArrayList<String> pullDownList = new ArrayList<String>(data.getPullDown().keySet());
		return pullDownList;
	}

	public ArrayList<ArrayList<String>> getPullDownTeam()
	{
		ArrayList<ArrayList<String>> pullDownTeam = new ArrayList<ArrayList<String>>();
		Map<String, Object> team = null;
		// Each loop pass re-parses pulldown_params, as does the keySet call.
		for (String pullDownGroup :data.getPullDown().keySet())
		{
			team = data.getPullDown().get(pullDownGroup);
			pullDownTeam.add(new ArrayList<String>(team.keySet()));
		}

		return pullDownTeam;
	}

}
