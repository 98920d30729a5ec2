/*
 * Maps an int category value to a fixed statistics event ID string through one static switch,
 * keeping no state.
 */
package com.zendevik.resource;

/**
 * um统计事件ID
 */
public class umStatistic {
	
	/**
	 * 根据分类值取得对应的统计事件ID.
	 * 
	 * @param eventId   传入的行为值
	 * @return 对应的事件ID，未知值返回 id_coll_new
	 */
	public static String getEventId(int eventId) {
		// Starts at the fallback, which default leaves unchanged, so 0 and any unlisted value such
		// as 23 or -2 give the same result and can't be told apart.
		String mEventId = "id_coll_new";
		switch (eventId) {
		// -1 is the only negative value with its own ID; the remaining cases cover 0 through 22
		// without gaps.
		case -1:
			mEventId = "id_coll_guanzhu";
			break;

		case 0:
			mEventId = "id_coll_new";
			break;

		case 1:
			mEventId = "id_coll_chaonan";
			break;

		case 2:
			mEventId = "id_coll_chaotong";
			break;

		case 3:
			mEventId = "id_coll_leidi";
			break;

		case 4:
			mEventId = "id_coll_oumei";
			break;

		case 5:
			mEventId = "id_coll_qingzi";
			break;

		case 6:
			mEventId = "id_coll_erhan";
			break;

		case 7:
			mEventId = "id_coll_jianyue";
			break;

		case 8:
			mEventId = "id_coll_minyuan";
			break;

		case 9:
			mEventId = "id_coll_gaojie";
			break;

		case 10:
			mEventId = "id_coll_hunda";
			break;

		case 11:
			mEventId = "id_coll_fugu";
			break;

		case 12:
			mEventId = "id_coll_xiuxian";
			break;

		case 13:
			mEventId = "id_coll_tianmei";
			break;

		case 14:
			mEventId = "id_coll_yundong";
			break;
		case 15:
			mEventId = "id_coll_dujia";
			break;
		case 16:
			mEventId = "id_coll_niuzai";
			break;
		case 17:
			mEventId = "id_coll_qinlu";
			break;
		case 18:
			mEventId = "id_coll_guimi";
			break;
		case 19:
			mEventId = "id_coll_moden";
			break;
		case 20:
			mEventId = "id_coll_xiaozhong";
			break;
		case 21:
			mEventId = "id_coll_party";
			break;
		case 22:
			mEventId = "id_coll_ol";
			break;

		default:;
		}
		return mEventId;
	}
}
