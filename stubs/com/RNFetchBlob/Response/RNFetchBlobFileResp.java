package com.RNFetchBlob.Response;

import okhttp3.ResponseBody;

/*
 * Stand-in for the react-native-fetch-blob library's file response body (not on Maven Central): the
 * OkHttp response body whose bytes the library writes to a file; the agent's tracked body extends it.
 */
public abstract class RNFetchBlobFileResp extends ResponseBody {
}
