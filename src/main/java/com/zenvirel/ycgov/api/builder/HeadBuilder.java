/*
 * Sends a HEAD request through OtherRequest with no body or content type; this build() adds no
 * signing headers and does not append params to the URL.
 */
package com.zenvirel.ycgov.api.builder;

import com.zenvirel.ycgov.api.request.OtherRequest;
import com.zenvirel.ycgov.api.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, timeout).build();
    }

}
