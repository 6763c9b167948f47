/* Stand-in for Play services' Api (shrunk name f_2) that app.dispatch2.TaggedAdapter's API constructor takes; the API client is not served: plain. */
package com.google.android.gms.common.api

class f_2
