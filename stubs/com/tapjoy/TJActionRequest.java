// Stand-in for the Tapjoy SDK's TJActionRequest: a request that content makes of the app.
package com.tapjoy;

public interface TJActionRequest {
}
