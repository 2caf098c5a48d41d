/*
 * Retrofit interface with suspend endpoints that share a word-list book and export to PDF.
 * submitExport posts an ExportRequest body. getExportResult then looks up the export by its
 * numeric taskId query parameter. All calls wrap their payload in ApiResponse.
 */
package export

import app.base2.ApiResponse
import app.word.WordListResponse
import com.zenritec.recite.bookdetail.bean.ExportRequest
import com.zenritec.recite.bookdetail.bean.ExportResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ExportApi {
    /**
     * 共享Book
     */
    @POST("/api/recite/word-list/share-book")
    suspend fun shareBook(@Query("word_list_book_id") bookId: String): ApiResponse<WordListResponse>

    /**
     * 提交导出请求
     */
    @POST("/api/file/pdf/submit")
    suspend fun submitExport(@Body request: ExportRequest): ApiResponse<ExportResult>

    /**
     * 获取导出结果
     */
    @GET("/api/file/pdf/result")
    suspend fun getExportResult(@Query("taskId") taskId: Long): ApiResponse<ExportResult>
}
