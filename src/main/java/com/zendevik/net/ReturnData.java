/*
 * Gives the generic shape of a server reply that Gson fills: a status code and a payload. The
 * payload holds either one result or a page of results with counts.
 */
package com.zendevik.net;

import java.util.ArrayList;

/**
 * 服务器返回的数据：statusCode 为 "0000" 时成功，数据在 addDatas 中
 */
public class ReturnData<T>
{
	private String statusCode;
	private AddDatas<T> addDatas;

	public String getStatusCode()
	{
		return statusCode;
	}

	public AddDatas<T> getAddDatas()
	{
		return addDatas;
	}

	/**
	 * singleResult serves one-object replies and resultlist serves page replies.
	 */
	public static class AddDatas<T>
	{
		private T singleResult;
		private ArrayList<T> resultlist;
		private int count;
		/**
		 * Total across all pages, as a long; getCollactCacheEx casts it to int for CollactSet.
		 */
		private long totalrecord;

		public T getSingleResult()
		{
			return singleResult;
		}

		public ArrayList<T> getResultlist()
		{
			return resultlist;
		}

		public int getCount()
		{
			return count;
		}

		public long getTotalrecord()
		{
			return totalrecord;
		}
	}
}
