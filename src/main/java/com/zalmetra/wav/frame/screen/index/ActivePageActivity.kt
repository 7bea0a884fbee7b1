/*
 * Hosts the activation guide screen as a Compose Scaffold. The Scaffold has a primary-colored top
 * app bar with a back button, and a padded, centered column that holds ActivationOptions. Both the
 * back icon and the activeAfter callback call onBackPressed, so finishing activation leaves the
 * screen just as pressing back does. The title and back icon are private top-level composable
 * lambdas.
 */
package com.zalmetra.wav.frame.screen.index

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.CommentInputHelper

class ActivePageActivity : ComponentActivity() {

    /**
     * Needed because TopAppBar and topAppBarColors are marked experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) { // 重写创建方法
        super.onCreate(savedInstanceState) // 调用父类创建方法

        setContent { // 设置内容
            // innerPadding, applied first in the column's modifier chain, keeps the content clear
            // of the top bar before the extra 16dp margin is added.
            Scaffold( // 脚手架
                topBar = { // 顶部栏
                    TopAppBar( // 应用栏
                        title = TitleTextLambda,
                        modifier = Modifier.background(MaterialTheme.colorScheme.primary),
                        navigationIcon = { // 导航图标
                            IconButton(onClick = { onBackPressed() }) { // 图标按钮
                                BackIconLambda()
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            titleContentColor = MaterialTheme.colorScheme.onPrimary
                        )
                    ) // 结束应用栏
                } // 结束顶部栏
            ) { innerPadding -> // 布局内边距
                Column( // 列
                    modifier = Modifier // 修饰符
                        .fillMaxSize() // 填充最大
                        .padding(innerPadding) // 内边距
                        .padding(16.dp), // 内边距
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { // 列内容
                    // Whenever ActivationOptions invokes activeAfter, the activity runs
                    // onBackPressed, leaving this screen the same way the back button does.
                    ActivationOptions(activeAfter = {
                        onBackPressed()
                    }) // 激活选项界面
                } // 结束列
            } // 结束脚手架
        } // 结束内容
    } // 结束 onCreate
} // 结束类

/**
 * Used as the TopAppBar title slot, so the bar's titleContentColor applies to this text.
 */
private val TitleTextLambda: @Composable () -> Unit = { Text("激活指引", fontSize = 20.sp) }

/**
 * Tinted onPrimary to match the title color and contrast with the primary bar background.
 */
private val BackIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = CommentInputHelper.backArrow(), // 使用返回箭头图标
        contentDescription = "返回上一级", // 内容描述
        tint = MaterialTheme.colorScheme.onPrimary
    ) // 结束图标
}
