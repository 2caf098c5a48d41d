/*
 * Maps each stage of a buy-with-points request for one card to UI effects: the loading flag, the
 * purchase result and a credit reload, or an error event or toast.
 */
package com.zenritec.recite.ui.wordcard.vm

import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.ui.wordcard.bean.BuyWithPoints
import com.zenritec.recite.utils.ToastHelper
import app.base2.ApiResponse
import app.card2.CardKey
import app.credit2.CreditManager
import com.torlalin.enviornment.rxbus.RxBus
import kotlinx.coroutines.flow.FlowCollector

class BuyCardCollector(
    private val model: ListViewModel,
    private val cardId: String
) : FlowCollector<NetWorkResult<ApiResponse<BuyWithPoints>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<BuyWithPoints>>) {
        // 加载状态
        model.loadingLiveData.value = value is NetWorkResult.Loading
        // 购买成功
        if (value is NetWorkResult.Success) {
            (model.buyWithPointsLiveData as MutableLiveData<BuyWithPoints>).value = value.data.data
            CreditManager.loadCreditInfo()
        }
        // 错误
        if (value is NetWorkResult.Error) {
            // Code 3000 posts a CardKey for this card instead of a toast; any other code shows the
            // error message.
            if (value.code == 3000) {
                RxBus.getDefault().post(CardKey(cardId))
            } else {
                // 购买失败，其他的
                ToastHelper.showSafely(value.getErrorMessage())
            }
        }
    }
}
