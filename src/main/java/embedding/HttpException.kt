package embedding

import java.io.IOException

// Exceptions

class HttpException(val statusCode: Int, message: String, val retryAfterMillis: Long?) : IOException(message)
