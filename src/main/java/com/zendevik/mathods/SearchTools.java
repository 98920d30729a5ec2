/*
 * Reads and writes search records through an xUtils DbUtils handle. Each query returns either
 * every row of one table (hot words, group results or single-item results) or only the rows whose
 * searText column equals the given text. A DbException is printed and turned into a null result,
 * or ignored on save, so callers must handle null.
 */
package com.zendevik.mathods;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.zendevik.datas.SearchBean;
import com.zendevik.datas.SearchCollection;
import com.zendevik.datas.SearchGroupBean;

import java.util.List;

/**
 * <p>Title: SearchTools</p>
 */
public class SearchTools {
/**
 * 取搜索热词（默认值）
* <p>Title: selectSearchCollection</p>
* @param db
* @return
*/
	public static List<SearchCollection> selectSearchCollection(DbUtils db){
		List<SearchCollection> mean=null;
		try {
			// Loads the whole table with no filter and no order.
			mean=db.findAll(SearchCollection.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mean;
	}
	
	
	
/**
 * 取搜索的热词
* <p>Title: selectCollection</p>
* @param db
* @param searchText
* @return
*/
	public static List<SearchCollection> selectCollection(DbUtils db,String searchText){
		List<SearchCollection> mean=null;
		try {
			// Exact equality on searText, with no pattern matching.
			mean=db.findAll(Selector.from(SearchCollection.class).where("searText", "=", searchText));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mean;
	}
	
	public static List<SearchGroupBean> selectDBgoupNative(DbUtils db){
		List<SearchGroupBean> mean=null;
		try {
			mean= db.findAll(SearchGroupBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mean;
	}
	
/**
 * 从数据库中取搜索结果形式为套装
* <p>Title: selectDBgoup</p>
* @param db
* @param searchText
* @return
*/
	public static List<SearchGroupBean> selectDBgoup(DbUtils db,String searchText){
		List<SearchGroupBean> mean=null;
		try {
			// Same filter as selectCollection, applied to group results.
			mean= db.findAll(Selector.from(SearchGroupBean.class).where("searText", "=", searchText));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mean;
	}
	
	
/**
 * 从数据库中取搜索结果形式为单品
* <p>Title: selectDBgoodsNative</p>
* @param db
* @return
*/
	public static List<SearchBean> selectDBgoodsNative(DbUtils db){
		List<SearchBean> mean=null;
		try {
			 mean =db.findAll(SearchBean.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		return mean;
	}
	
	/**
	 * 从数据库中取搜索结果形式为单品
	* <p>Title: selectDBgoods</p>
	* @param db
	* @param searchText
	* @return
	*/
		public static List<SearchBean> selectDBgoods(DbUtils db,String searchText){
			List<SearchBean> mean=null;
			try {
				 // Same filter, applied to single-item results.
				 mean =db.findAll(Selector.from(SearchBean.class).where("searText", "=", searchText));
			} catch (DbException e) {
				e.printStackTrace();
			}
			return mean;
		}
		

	
	
	
/**
 * 保存词库
* <p>Title: saveDB</p>
* @param object
* @param db
*/
	public static void saveDB(Object object ,DbUtils db) {
		try {
			// A failure is only printed, so the caller gets no signal that the save did not
			// happen.
			db.save(object);
		} catch (DbException e) {
			e.printStackTrace();
			
		}
	}
	
}
