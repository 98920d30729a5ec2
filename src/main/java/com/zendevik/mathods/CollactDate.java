/*
 * Formats dates for display and keeps a list of publish times free of repeats. Two fixed cutoff
 * instants split the rules: dates at or before a cutoff are matched by calendar day, and later
 * ones by exact minute. updatePublish adds a date to the list when the check finds no match,
 * showDate says whether a date's entry may be shown, and haveDate and checkHaveTime do the
 * matching. resetSize fills in missing sizes on collection records. SimpleDateFormat and Calendar
 * work in the default time zone.
 */
package com.zendevik.mathods;

import com.zendevik.datas.CollectCommSet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CollactDate {

	
	/** 
	 * <p>Title: getXinqi</p>
	 * <p>功能描述: 取星期</p>
	 * @return
	 */
	public static String[] getXinqi(Date date) {
               // Returns [month and day as "M - D", weekday name, time as "H:mm"]. 9:05 on a
               // Sunday gives the weekday "星期日" and the time "9:05"; minutes are padded to two
               // digits but hours are not.
               String[]	reString =new String[3];
		    Calendar calendar = Calendar.getInstance();
		    calendar.setTime(date);
		    int smonth =calendar.get(Calendar.MONTH)+1;
		    int day = calendar.get(Calendar.DAY_OF_MONTH);
		    int hour =calendar.get(Calendar.HOUR_OF_DAY);
		    int minu = calendar.get(Calendar.MINUTE);
		    int weekDay =calendar.get(Calendar.DAY_OF_WEEK);
		    // Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
		    // Saturday.
		    String[] strWeek =new String[]{"","星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
		    reString[0] = String.valueOf(smonth)+" - "+String.valueOf(day);
		    reString[1] = strWeek[weekDay];
		    String sminu = String.valueOf(minu);
		    if(minu<10) {
		    	sminu="0"+String.valueOf(minu);
		    }
		    reString[2]=String.valueOf(hour)+":"+sminu;
		    return reString;
	}
	
	/***
	 * <p>Title: updatePublish</p>
	 * <p>功能描述: 跟新日期类</p>
	 * @param list
	 * @param date
	 */
	public static List<Date> updatePublish(ArrayList<Date> list, Date date) {
		// A null list is returned as null; otherwise the list passed in is changed in place and
		// returned.
		if(list==null) {
			list = null;
		} else {
			DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date verData = null;
			try {
				verData = fmt.parse("2015-09-17 00:00:00");
			} catch (ParseException e1) {
				e1.printStackTrace();
				return list;
			}
			// At or before the cutoff, the date is added unchanged unless the list already holds a
			// time on the same day. If haveDate throws, bhave stays true and nothing is added.
			if(date.getTime()-verData.getTime()<=0) {
				boolean bhave = true;
				try {
					bhave = haveDate(list, date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if(!bhave)
				  list.add(date);
			} else {
				boolean have2=checkHaveTime(list, date);
				if(!have2){
					// Later dates are stored cut to the minute: 14:07:33 is added as 14:07:00, and
					// only if no entry equals that instant.
					DateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					String temp = fmt2.format(date);
					temp=temp+":00";
					try {
						Date tempDate = fmt.parse(temp);
						list.add(tempDate);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return list;
	}
	
   /***
	 * <p>Title: haveDate</p>
	 * <p>功能描述: 检查是否存在当天日期</p>
	 * @param list
	 * @param date
	 * @return
   * @throws ParseException 
	 */
	public static boolean haveDate(List<Date> list,Date date) throws ParseException {
		boolean bhave = false;
		// A null date counts as already present, so callers never add it.
		if(date ==null) {
			bhave = true;
		} else {
			DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date verData = null;
			try {
				verData = fmt.parse("2015-10-01 00:00:00");
			} catch (ParseException e) {
				e.printStackTrace();
				return true;
			}
			// After this method's own cutoff the match is by minute via checkHaveTime; otherwise
			// it is by day.
			if(date.getTime()-verData.getTime()>0) {
				boolean have2=checkHaveTime(list, date);
				bhave = have2;
			}else {
				if(list==null||list.size()<1) {
					bhave = false;
				}	else {
			    	 DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			    	 String strDay =df1.format(date);
			    	 String strStar =strDay+" 00:00:00";
			    	 String strEnd =strDay+" 23:59:59";
			    	 SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			    	 Date dateStart ;
			    	 Date dateEnd ;
					    try {
					    	dateStart =sdf.parse(strStar);
						 } catch(Exception e) {
					    	 return true;
					     }
					   // Unlike the start-of-day parse, a failure here reaches the caller as
					   // ParseException. The loop then returns true for the first entry at or
					   // after the start of the day and strictly before 23:59:59.
					   dateEnd = sdf.parse(strEnd);
					   long vtime1 =dateStart.getTime();
					   long vtime2 = dateEnd.getTime();
					   for(Date d:list) {
						   long dds = d.getTime();
						   long temp1 = dds-vtime1;
						   long temp2 = dds - vtime2;
						   if(temp1>=0&&temp2<0){
							   return true;
						   }
					   }
					 return false;
				}
			}
		}
		return bhave;
	}
	
	/***
	 * <p>Title: checkHaveTime</p>
	 * <p>功能描述: 检查是否存在同样的值</p>
	 * @param list
	 * @param date
	 * @return
	 */
	private static boolean checkHaveTime(List<Date> list,Date date) {
		boolean bhave =false;
		if(list==null||list.size()<1) {
			bhave = false;
		}else {
			// Formatting to minutes and parsing back with the same pattern drops seconds and
			// milliseconds, because parse ignores the trailing ":00"; 14:07:33.250 becomes
			// 14:07:00.000.
			DateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String temp = fmt2.format(date);
			temp=temp+":00";
			try {
				Date tempDate = fmt2.parse(temp);
				long check = tempDate.getTime();
				for(Date d1:list) {
					long t= d1.getTime();
					// Only an entry on that exact millisecond matches, so a stored 14:07:10 does
					// not match 14:07:33.
					if((t-check)==0) {
						return true;
					}
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}		
		}
		 return bhave;
	}
	
	/***
	 * <p>Title: showDate</p>
	 * <p>功能描述: 取是否可以显示</p>
	 * @param list
	 * @param date
	 * @return
	 * @throws ParseException 
	 */
	public static boolean showDate(List<Date> list,Date date) throws ParseException {
		// Dates after the cutoff are always shown; earlier ones are hidden once the list holds an
		// entry on the same day. A ParseException from haveDate reaches the caller.
		boolean bshow = true;
		Date verData =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2015-09-17 00:00:00");
		if(date.getTime()-verData.getTime()<=0) {
			boolean bhave = haveDate(list, date);
			if(bhave)
			   bshow = false;
		}
		return bshow;
	}
	
	/** 
	 * <p>Title: resetSize</p>
	 * <p>功能描述: 跟新集合类的尺寸</p>
	 * @param list
	 * @return
	 */
	public static List<CollectCommSet> resetSize(List<CollectCommSet> list) {
		// Null or empty input gives null. The records are changed in place: a null or non-positive
		// width becomes 750 and a null or non-positive height becomes 1000. The returned list is
		// new but holds the same objects.
		List<CollectCommSet> reli = null;
		if(list!=null&&list.size()>=1) {
			reli = new ArrayList<CollectCommSet>();
			for(CollectCommSet ct:list) {
				Integer Iwidth = ct.getWidth();
				Integer Iheigth = ct.getHeigth();
				if(Iwidth==null||Iwidth.intValue()<1) {
					ct.setWidth(750);
				}
				if(Iheigth==null||Iheigth.intValue()<1) {
					ct.setHeigth(1000);
				}
				reli.add(ct);
			}
		}
		return reli;
	}
	
}
