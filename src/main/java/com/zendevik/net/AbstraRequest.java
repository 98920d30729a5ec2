/*
 * Base class for the app's HTTP calls on AsyncHttpClient: a subclass supplies the URL, the
 * parameter map and a Gson parser, and this class sends them as GET, POST or multipart upload.
 * Each entry point stores the listener and calls onPreAction first. The response callback parses
 * the body and calls onRequSuccess when the status code is "0000", onRequFail(false, ...) for
 * other or unparsable replies, and onRequFail(true, null, null) for transport failures. GET and
 * POST also call onLastAction when the request finishes. Every request gets "platform" and "ver"
 * added to the subclass's map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zendevik.datas.AppDatas;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public abstract class AbstraRequest<T> implements JRequstInterface
{
	/**
	 * Shared by all subclasses and created lazily on the first response, using the server's date
	 * format and null serialisation.
	 */
	private static Gson gson = null;
	private Context _context = null;
	/**
	 * Timeout in milliseconds, passed to AsyncHttpClient.
	 */
	private int _timeout = 10000;
	/**
	 * The callbacks read this field when they run, not when the request is sent. If a second
	 * request starts on the same instance before the first completes, both results go to the
	 * newest listener.
	 */
	JRequStatusInter _Listener = null;
	
	public AbstraRequest(Context con)
	{
		_context=con;
	}
	
	/**
	 * 发送请求
	 * @param listener 监听器
	 */
	public void sendRequst(JRequestListener<T> listener)
	{
		_Listener=listener;
		if(_Listener!=null) _Listener.onPreAction();
		getData();
	}
	
	/** 
	 * 利用post请求
	 * @param listener 监听器
	 */
	public void postRequst(JRequestListener<T> listener)
	{
		_Listener=listener;
		if(_Listener!=null) _Listener.onPreAction();
		postData();
	}
	
	public void  postFileRequst(String strPath,String fileName,JRequestListener<T> listener){
		_Listener=listener;
		if(_Listener!=null) _Listener.onPreAction();
		// Exceptions while preparing the upload are only printed, and no failure callback follows.
		try {
			postFile(strPath,fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 以post方式上传文件
	 * @param path
	 * @param fileName
	 * @throws Exception
	 */
	private void postFile(String path,String fileName)throws Exception{
		File file = new File(path);
		
		// A missing or empty file sends nothing, and no callback follows onPreAction.
		if(file.exists() && file.length() > 0){
			AsyncHttpClient client = new AsyncHttpClient();
			RequestParams params = getPostPara(getRequePara());
			client.setTimeout(get_timeout());
			// fileName is the form field name under which the file is attached next to the other
			// parameters.
			params.put(fileName, file);
			// This handler does not override onFinish, so uploads never reach onLastAction.
			client.post(getRequeURI(), params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if(gson == null){gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();	}
					ReturnData<T> interfaceResult = parseInterfaceResult(gson, new String(responseBody));
					// Success requires a parsed result whose status code equals "0000". A null
					// parse result is reported as a business failure with a null payload.
					if(interfaceResult != null && interfaceResult.getStatusCode() != null && interfaceResult.getStatusCode().equals("0000")){
						interfaceResult.getAddDatas();
						if(_Listener != null) { _Listener.onRequSuccess(interfaceResult);}
					}else{
						if(_Listener != null) _Listener.onRequFail(false, null,interfaceResult);
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					if(_Listener != null) _Listener.onRequFail(true, null,null);
				}
			});
		}
	}
	
	/**
	 * 发post请求并处理服务器返回的数据
	 */
	private int postData()
	{
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(_timeout);
		try
		{
			if(AppDatas.getDebug())
			{
				String ssss= getRequeURI();
				System.out.println(ssss+">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
			}
			client.post(getRequeURI(),getPostPara(getRequePara()), new AsyncHttpResponseHandler()
			{
				
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					try {
						if (responseBody != null && AppDatas.getDebug()) {
							System.out.println("failed--" + responseBody);
							new String(responseBody, "utf-8");
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// A true first argument marks a transport-level failure, as opposed to false
					// for a reply the server rejected.
					if(_Listener!=null) _Listener.onRequFail(true, null,null);
					
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody)
				{
					if(gson==null){gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();	}
					ReturnData<T> interfaceResult = parseInterfaceResult(gson,new String(responseBody)
					);
					if (interfaceResult != null && interfaceResult.getStatusCode() != null && interfaceResult.getStatusCode().equals("0000"))
					{
						interfaceResult.getAddDatas();
						if (_Listener != null)
						{
							_Listener.onRequSuccess(interfaceResult);
						}
					}
					else 
					{
						if (_Listener != null)_Listener.onRequFail(false, null,interfaceResult);
					}
					
				}
				
				@Override
				public void onFinish() {
					if(_Listener!=null) _Listener.onLastAction();
				}
			});
		}
		catch (UnsupportedEncodingException e)
		{
			// getPostPara can throw UnsupportedEncodingException before anything is sent, so the
			// failure and onLastAction are reported directly.
			e.printStackTrace();
			_Listener.onRequFail(true, null,null);
			if(_Listener!=null) _Listener.onLastAction();
		}

		return 0;
	}
	
	/**
	 * 发请求并处理服务器返回的数据
	 */
	private int getData()
	{
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(_timeout);
		try
		{
			if(AppDatas.getDebug()) System.out.println("---"+getRequeURI()+BuildMyPara(getRequePara()));
			client.get(getRequeURI() + BuildMyPara(getRequePara()), new AsyncHttpResponseHandler()
			{
				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					if(_Listener!=null) _Listener.onRequFail(true, null,null);
					
				}
				
				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody)
				{
					if(gson==null){gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().enableComplexMapKeySerialization().create();	}
					ReturnData<T> interfaceResult =null;
					try
					{
						// An empty body is reported as a server-side failure, and parsing is
						// skipped.
						if(responseBody==null||responseBody.length<1)
						{
							if (_Listener != null)
							{
								_Listener.onRequFail(false, null,null);
							}
							return;
						}
						// Parse exceptions are swallowed, leaving interfaceResult null, which the
						// check below reports as onRequFail(false, null, null).
						interfaceResult = parseInterfaceResult(gson,new String(responseBody));
					}
					catch (Exception err){}
					if (interfaceResult != null && interfaceResult.getStatusCode() != null && interfaceResult.getStatusCode().equals("0000"))
					{
						interfaceResult.getAddDatas();
						if (_Listener != null)
						{
							_Listener.onRequSuccess(interfaceResult);
						}
					}
					else 
					{
						if (_Listener != null)_Listener.onRequFail(false, null,interfaceResult);
					}
				}
				
				@Override
				public void onFinish() {
					if(_Listener!=null) _Listener.onLastAction();
				}
			});
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			
			_Listener.onRequFail(true, null,null);
			if(_Listener!=null) _Listener.onLastAction();
		}
		return 0;
	}
	
	/**
	 * 将参数信息转换成post请求参数
	 * 
	 * @param parrams
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private RequestParams getPostPara(Map<String, Object> parrams)
			throws UnsupportedEncodingException
	{
		if(parrams!=null)
		{
			// Both builders write into the map that getRequePara returned, so that map gains
			// platform = 0 and ver = "1.0" as a side effect. A null map gets neither and produces
			// empty parameters.
			parrams.put("platform", 0);
		}
		RequestParams postPara = new RequestParams();
		Map<String, Object> map =addBaseParram(parrams);
		if (map != null && map.size() != 0)
		{
			for (String key : map.keySet())
			{
				Object value = map.get(key);
				if (value != null)
				{
					// Arrays and Lists are sent as the same key repeated once per element, each
					// converted with +"". Null values are left out.
					if(value instanceof Object[])
					{
						Object subvalues[] = (Object[])value; 
							
						for(int i=0;i<subvalues.length;i++)
						{
							postPara.add(key, subvalues[i]+"");
						}
						continue;
					}
					else if(value instanceof List)
					{
						List<?> subvalues = (List<?>)value; 
						
						for(int i=0;i<subvalues.size();i++)
						{
							postPara.add(key, subvalues.get(i)+"");
						}
						continue;
					}
						
					postPara.put(key, value+"");
				}
			}
			return postPara;
		}
		else
		{
			return postPara;
		}
		
	}
	
	/**
	 * 将参数信息转换成url
	 * 
	 * @param parrams
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	private String BuildMyPara(Map<String, Object> parrams)
	throws UnsupportedEncodingException
	{
		if(parrams!=null)
		{
			parrams.put("platform", 0);
		}
		StringBuilder sb = new StringBuilder();
		Map<String, Object> map =addBaseParram(parrams);
		if (map != null && map.size() != 0)
		{
			// Example: {id=5, tag=[a, b]} plus the base entries yields
			// "?id=5&tag=a&tag=b&platform=0&ver=1.0" in the map's iteration order, with values
			// URL-encoded as UTF-8.
			sb.append("?");
			for (String key : map.keySet())
			{
				Object value = map.get(key);
				if (value != null)
				{
					if(value instanceof Object[])
					{
						Object subvalues[] = (Object[])value; 
							
						for(int i=0;i<subvalues.length;i++)
						{
							sb.append(key).append("=")
							.append(URLEncoder.encode(subvalues[i]+"", "utf-8"))
							.append("&");
						}
						continue;
					}
					else if(value instanceof List)
					{
						List<?> subvalues = (List<?>)value; 
						
						for(int i=0;i<subvalues.size();i++)
						{
							sb.append(key).append("=")
							.append(URLEncoder.encode(subvalues.get(i)+"", "utf-8"))
							.append("&");
						}
						continue;
					}
						
					sb.append(key).append("=")
							.append(URLEncoder.encode(value+"", "utf-8"))
							.append("&");
				}
			}
			// Drops the trailing "&" left by the last pair.
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
		
	}
	
	/**
	 * 将返回的字符串解析映射成Java对象
	 * 
	 * @param gson
	 * @param result
	 * @return
	 */
	public abstract ReturnData<T> parseInterfaceResult(Gson gson,
			String result);

	public int get_timeout()
	{
		return _timeout;
	}

	public void set_timeout(int _timeout)
	{
		this._timeout = _timeout;
	}
	/**
	 * Map.put replaces, so this overrides any "ver" a subclass already put. The same map instance
	 * is returned.
	 */
	private Map<String, Object> addBaseParram(Map<String, Object> parrams)
	{
		if(parrams!=null)
		{
			parrams.put("ver", "1.0");
		}
		return parrams;
	}
}
