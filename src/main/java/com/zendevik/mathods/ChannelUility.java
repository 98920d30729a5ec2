/*
 * Builds and persists the lists of channel items for a channel bar. Style records become channel
 * items through convertStyle and saveStyleChannel. The filtering helpers split a full set into the
 * channels the user has and the rest. getLoginChannel adds a leading "最新" entry and a "关注" entry
 * (id -1) depending on login. Saved lists go into an ACache as a count under key_count plus one
 * entry per item under "channel_0", "channel_1" and so on, after a sweep that removes "channel_0"
 * to "channel_199".
 */
package com.zendevik.mathods;

import android.content.Context;

import com.zendevik.datas.ChannelItem;
import com.zendevik.datas.GCStyle;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

public class ChannelUility {
	
	/**
	 * 存储每次赋值的数目
	 */
	private final static String key_count="channel_count";
	
	
	
	
	
	/**
	 * <p>Title: getDefaultUserChannels</p>
	 * <p>功能描述: 取默认賦值</p>
	 * @return
	 */
	public static ArrayList<ChannelItem> getDefaultUserChannels(boolean login){
		// A new list is built on each call, so callers may change it; it holds ids 0, 1 and 2 at
		// positions 1 to 3.
		ArrayList<ChannelItem> defaultUserChannels = new ArrayList<ChannelItem>();
		defaultUserChannels.add(new ChannelItem(0, "今日新品", 1, 1));
		defaultUserChannels.add(new ChannelItem(1, "超级人气榜", 2, 1));
		defaultUserChannels.add(new ChannelItem(2, "优品特卖", 3, 1));
		return defaultUserChannels;
	}
	
	/*****
	 * <p>Title: saveStyleChannel</p>
	 * <p>功能描述: 将风格列表转换为频道并保存到缓存</p>
	 * @param list
	 * @param con
	 */
	public static void saveStyleChannel(List<GCStyle> list,Context con) {
		// Does nothing for a null or empty list, so the existing cache stays as it was.
		if(list!=null&&list.size()>=1) {
			ACache mycache = ACache.get(con);
			int pos =0;
			ArrayList<ChannelItem> relist = new ArrayList<ChannelItem>();
			for(int i=0;i<list.size();i++) {
				GCStyle style = list.get(i);
				if(style!=null) {
					// pos counts only non-null styles, so positions stay consecutive: styles [A,
					// null, B] give A position 1 and B position 2.
					pos++;
					Long ll = style.getId();
					// The style id is narrowed from Long to int to become the channel id.
					int id = ll.intValue();
					String name = style.getStyleName();
					relist.add(new ChannelItem(id, name,pos, 1));
				}
			}
			if(relist!=null&&relist.size()>=1) {
				// Removes the fixed key range "channel_0" to "channel_199" first, so no item from
				// a longer earlier save survives; a failed remove is ignored so the sweep goes on.
				for(int n=0;n<200;n++) {
					String strKey = "channel_"+String.valueOf(n);
					try
			        {
			            mycache.remove(strKey);
			        }catch(Exception e){}	
				}
				// With two kept styles this writes count "2" and items under "channel_0" and
				// "channel_1"; each item is marked with setSelected(1) before it is stored.
				String scont = String.valueOf(relist.size());
				mycache.put(key_count, scont);
				for(int n=0;n<relist.size();n++) {
					ChannelItem item = relist.get(n);
					item.setSelected(1);
					String key = "channel_" + String.valueOf(n);
					mycache.put(key, item);
				}
			} 
		}
		
	}
	
   /**
    * Replaces the cached channel list with userchannels in list order, using the same key sweep as
    * saveStyleChannel, then the count and one "channel_n" entry per item. Unlike saveStyleChannel,
    * an empty list is still written and leaves count "0"; a null list does nothing. setSelected(1)
    * is called on the caller's own items.
    */
   public static void saveChannel(List<ChannelItem> userchannels,Context con) {
	    if(userchannels!=null) {
	    	ACache mycache = ACache.get(con);
	    	for(int n=0;n<200;n++) {
				String strKey = "channel_"+String.valueOf(n);
				try
		        {
		            mycache.remove(strKey);
		        }catch(Exception e){}	
			}
			mycache.remove(key_count);
			String scont = String.valueOf(userchannels.size());
			mycache.put(key_count, scont);
			for(int n=0;n<userchannels.size();n++) {
				ChannelItem item = userchannels.get(n);
				item.setSelected(1);
				String key = "channel_" + String.valueOf(n);
				mycache.put(key, item);
			}
	    }
   }
	
	/**
	* <p>Title: getOtherChannels</p>
	* @param all
	* @param blogin
	* @return
	 */
	public static ArrayList<ChannelItem> getOtherChannels(ArrayList<ChannelItem> all,boolean blogin) {
		// Returns null, not an empty list, when all is null or empty.
		ArrayList<ChannelItem> relist = null;
		if(all!=null&&all.size()>=1) {
			ArrayList<ChannelItem> defalli = getDefaultUserChannels(blogin);
			relist = new ArrayList<ChannelItem>();
			for(ChannelItem ci:all) {
				// Membership uses ChannelItem.equals through ArrayList.contains, so an item is
				// dropped when it equals one of the three defaults.
				if(!defalli.contains(ci))
				  relist.add(ci);
			}
		}
		return relist;
	}
	
	/**
	 * 获取其他channel的值 
	* <p>Title: getOtherChannelsEx</p>
	* @param all
	* @param sub
	* @return
	 */
	public static ArrayList<ChannelItem> getOtherChannelsEx(ArrayList<GCStyle> all,ArrayList<ChannelItem> sub){
		// Three cases: no styles gives null; no subscribed channels converts every style;
		// otherwise styles whose id is in sub are skipped. Example: style ids 5, 6 and 7 with sub
		// holding id 6 yield channels 5 and 7 at positions 1 and 2.
		ArrayList<ChannelItem> list = null;
		if(all ==null||all.size()<1) {
			list = null;
		} else if(sub==null||sub.size()<1){
			list = convertStyle(all,false);
		} else {
			List<Integer> idlist = new ArrayList<Integer>();
			for(ChannelItem chan:sub) {
				idlist.add(chan.getId());
			}
			ArrayList<GCStyle> temp = new ArrayList<GCStyle>();
			for(GCStyle ci:all) {
				Long checkid = ci.getId();
				// Ids are compared as int, which matches ChannelItem ids made by narrowing the
				// Long style ids.
				Integer stid = checkid.intValue();
				if(!idlist.contains(stid)) {
					temp.add(ci);
				}
			}
			return convertStyle(temp,false);
		}
		return list;
	}
	
	/**
	 * <p>Title: convertStyle</p>
	 * <p>功能描述: 转换数据类</p>
	 * @param list
	 * @return
	 */
	public static ArrayList<ChannelItem> convertStyle(ArrayList<GCStyle> list,boolean baddnew) {
		// Returns null for a null or empty list. Items are built with 0 as the fourth argument,
		// where the default and login channels use 1.
		ArrayList<ChannelItem> relist = null;
		if(list!=null&&list.size()>=1) {
			relist = new ArrayList<ChannelItem>();
			int pos =0;
			// With baddnew, "最新" (id 0) takes position 1 and pos starts at 1, so two styles get
			// positions 2 and 3; without it they get 1 and 2.
			if(baddnew) {
				relist.add(new ChannelItem(0, "最新", 1, 0));
				pos=1;
			}
			for(int i=0;i<list.size();i++) {
				GCStyle style = list.get(i);
				if(style!=null) {
					pos++;
					Long ll = style.getId();
					int id = ll.intValue();
					String name = style.getStyleName();
					relist.add(new ChannelItem(id, name,pos, 0));
				}
			}
		}
		return relist;
	}
	
	/**
	 * <p>Title: getChannel</p>
	 * <p>功能描述: 获取频道列表</p>
	 * @param con
	 * @param uid
	 * @return
	 */
	public static ArrayList<ChannelItem> getChannel(Context con,Long uid){
		ArrayList<ChannelItem> mylist = new ArrayList<ChannelItem>();
		// Context is not read; the three defaults with duplicates dropped, and "关注" when logged in.
		ArrayList<ChannelItem> defaultUserChannels = getDefaultUserChannels(false);
		ArrayList<ChannelItem> relist = new ArrayList<ChannelItem>();
		for (ChannelItem mit : defaultUserChannels) {
			if(!relist.contains(mit))
			  relist.add(mit);
		}
		// The defaults already include id 0, so no "最新" is added; with uid 5 the result is 今日新品,
		// 关注, 超级人气榜, 优品特卖.
		return getLoginChannel(relist, uid);
	}
	
	/**
	 * <p>Title: getLoginChannel</p>
	 * <p>功能描述: 根据登录状态补齐“最新”和“关注”频道</p>
	 * @param clist
	 * @param uid
	 * @return
	 */
	public static ArrayList<ChannelItem> getLoginChannel(ArrayList<ChannelItem> clist,Long uid) {
		// A null or empty clist is returned as is, as the same reference, and neither entry is
		// added.
		ArrayList<ChannelItem> relist=null;
		if(clist!=null&&clist.size()>=1) {
			relist = new ArrayList<ChannelItem>();
			boolean blogin = false;
			// Logged in means uid is non-null and its int value is above zero; 0, a negative value
			// or null count as logged out.
			if(uid!=null&&uid.intValue()>0) {
				blogin =true;
			}
			boolean bhaveCon=false;
			boolean bHaveNew = false;
			for(ChannelItem ci:clist) {
				if(ci.getId()==0)
					bHaveNew =true;
				// An existing id -1 entry is kept only when logged in, so a logged-out user never
				// gets it.
				if(ci.getId()==-1){
					bhaveCon =true;
					if(blogin) 
					 relist.add(ci);
				}
				else 
					relist.add(ci);
			}
			// The "最新" insert at index 0 runs before the "关注" insert at index 1, so when both are
			// added 关注 lands right after 最新. When only 关注 is added it goes after the first
			// existing item.
			if(!bHaveNew) {
				ChannelItem ci1 = new ChannelItem(0, "最新", 1, 1);
				relist.add(0,ci1);
			}
			if(!bhaveCon&&blogin) {
				ChannelItem ci2 = new ChannelItem(-1, "关注", 2, 1);
				relist.add(1,ci2);
			}
		} else {
			relist = clist;
		}
		return relist;
	}

	/**
	* <p>Title: getKey_count</p>
	* @return
	 */
	public static String getKey_count() {
		// Gives other code the same key string, so it can read the stored count.
		return key_count;
	}
	
}
