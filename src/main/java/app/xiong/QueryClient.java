package app.xiong;

// 登录窗口所用的名称，同 HttpQueryClient
class QueryClient extends HttpQueryClient {
}
