/*
 * Collects server endpoints and upload settings. The API and media bases come from system
 * properties with built-in defaults, and each request path is a string starting with '/' that is
 * appended to the base. Most paths are instance fields, so callers need a ContextUrl instance,
 * while a few are static. The upload Configuration is built once, when the class loads.
 */
package cn.evtevex.client.application;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

/**
 * 
 * 此类用于存储网络请求参数
 * 
 */
public class ContextUrl {
	/**
	 * Falls back to the default when 'evtevex.api' is unset; the base has no trailing slash, so
	 * Urltotal plus "/user/logout" puts exactly one slash between base and path.
	 */
	public final static String Urltotal = System.getProperty("evtevex.api", "http://203.0.113.10/pets_know_api");
	/**
	 * Ends in a slash, unlike Urltotal, so it pairs with path text that has no leading slash.
	 */
	public final static String UrltotalWithSlash = Urltotal + "/";
	/**
	 * Not final, so it can be reassigned at run time; it uses its default when 'evtevex.media' is
	 * unset.
	 */
	public static String qiniu = System.getProperty("evtevex.media", "http://media.example/");
	/**
	 * Evaluated during class initialisation, so the first use of ContextUrl also runs upload and
	 * changes the library's global collect flags.
	 */
	public static final Configuration upload = upload(System.getProperty("evtevex.upload", "upload.example"));
	public static String updataavatral = "/user/modify_head_pic";
	public static String push = "/user/push/modify_User_push";
	public static String gethospitaldesc = "/merchant/open/find_merchant_by_id";
	public static final String getqiniutoken = "/base/open/common/get_file_token";
	/**
	 * Several names share one path, such as knowPage and petList, homeUrl and indexImage, or
	 * jibing and zhengzhuangzicha; each is a separate field, so editing one leaves the others
	 * unchanged.
	 */
	public String knowPage = "/knowledge/open/find_pets_type_list";
	public String jibing = "/illness/open/find_all_symptoms";

	public String knowpagesingle = "/merchant/open/find_merchant_by_user_id";
	public String addAdopionPet = "/user/pets/add_claim_pets";
	public String homeUrl = "/base/open/indexs";
	public String lookHospitalInfo = "/merchant/open/find_merchant_by_user_id";// 用户查看医院详情接口
																				// （病历库用）
	public String loginUserDeletePetLog = "/user/pets/delete_pets_journal";// 删除宠物成长日志
	public String loginUserSendPetLog = "/user/pets/add_pets_journal";// 上传宠物成长日志
	public String loginUserGetPetLogTable = "/user/pets/find_journal_by_user_id_and_pets_id";// 获取宠物成长相册
	public String loginUserGetPersonPetLogTable = "/pets/open/find_pets_by_user_id";// 获取宠物信息列表
	public String LoginUserQueryOrderStatus = "/bg/pg/order/find_all";// 预约看病状态查询
	public String lookaegernfo = "/user/open/find_illness_case_by_id";// 病历库中普通病例详细内容查询接口
	public String lookoneaegerchathistory = "/user/open/find_chat_message_by_id";// 根据问诊单id查聊天记录
																					// (病历库用
																					// )

	public String selfaegermodulesearch = "/illness/open/search";// 病历库筛选病历如黑走康(模块方法)
	public String userlogin = "/user/open/user/login_";// 登录
	public String getverificationcode = "/base/open/sms/sms_send";// 获取验证码
	public String userregister = "/user/open/user/reg";// 注册
	public String findpassword = "/user/open/user/forgetpwd";// 找回密码
	public String onlinegetfocusdoctor = "/user/enshrine/doctor/find_enshrine_doctor_by_id";// 获取关注的所有医生
	public String onlineGetPoseHistory = "/inquiry/open/find_inquiry_bill_by_user_id";// //获取患者提问历史
	public String onlineCommenMedical = "/user/diagnosis/comment/add_comment";// 对于就诊医生的评价
	public String loginUserGetdoctorInfo = "/doctor/find_doctor_by_id";// 登录用户获取医生信息
	public String loginUserGetfocusdoctor = "/user/enshrine/enshrine_doctor";// 登录用户关注医生
	public String loginUserGetCancelfocudoctor = "/user/enshrine/un_enshrine_doctor";// 登录用户取消关注
	public String loginUserGetInformation = "/user/push/find_push_list_by_user_id";// 我的
	public String loginUserGetUpdatePassword = "/user/modify_passwd";// 修改密码
	public String loginUserExitLogin = "/user/logout";// 登出

	public String loginUserAddAdoptionPetInfo = "/user/pets/add_claim_pets";// 新增宠物领养
																			// （用户）
	public String loginUserAddPetInfo = "/pets/user/add_pets";// 宠物信息 上传宠物信息

	public String loginUserGetPetInfo = "/pets/open/find_pets_by_id_and_pet_id";// 宠物信息
																				// 获取宠物信息
	public String loginUserUpdatePetInfo = "/pets/user/modify_pets";// 宠物信息 更新宠物信息
	public String loginUserGetPersonPetTable = "/user/open/find_pets_by_user_id";
	public String addHospitalComment = "/merchant/open/add_comment_for_merchant";// 在医院详情增加评论
	public String indexImage = "/base/open/indexs";// 获取首页图片
	public String search = "/illness/open/search_disease";// 百科首页的接口
	public String question = "/user/open/save_inqurity_info";// 提交咨询
	public String historylist = "/doctor/open/find_doctor_by_id";
	public String petList = "/knowledge/open/find_pets_type_list";// 获取宠物类型列表
	public String getcitylist = "/base/open/common/cityList";// 获取城市列表
	public String reviceusername = "/user/modify_user_name";// 修改用户名
	public String deletePetInfo = "/pets/user/delete_pets"; // 删除宠物信息；
	public String cancelIllness = "/user/cannel_inqurity_bill"; // 取消患病提问
	public String addpetList = "/knowledge/open/find_pets_type_abbreviation_list";// 添加宠物时获取宠物种类列表
	public String bingzhuangcha = "/illness/open/find_disease_by_symptoms_id";// 根据正事自查选择搜索相关病种
	public String baocunyonghujianyi = "/user/save_suggestion";// 保存用户建议
	public String huoquchongwurizhiliebiao = "/user/pets/find_journal_by_pets_id"; // 获取宠物日志列表
	public String genjuchongwuiduoquchongwuxinxi = "/pets/open/find_pets_by_pets_id"; // pet_id
																						// 根据宠物id获取宠物信息
	public static final String zhengzhuangzicha = "/illness/open/find_all_symptoms";// 全身症状自查
	public String huoquchongwuleibieliebiao = "/knowledge/open/find_pets_type_abbreviation_list";// 获取宠物类别列表
	public String yonghugerenyinsibaohu = "/base/open/privacy";// 由于首页点击隐私链接时需带上yonghugerenyinsibaohu的网址
	public String guanyuwomen = "/base/open/about_us";// 首页点击“关于我们”时获取url
	public String yonghuxieyi = "/base/open/user_protocol";// 首页点击“用户协议”时获取url
	public String suoyoujibingsousuojieguo = "/illness/open/find_all_disease";// 全部疾病搜索按钮的接口
	public String ditusuoyou = "/merchant/user/find_all_merchant";// 地图页所有商户信息
	public String pushXGtoken = "/base/open/push/update_token";// 客户推送信鸽token
	public String genjuwendanchaxunzhenduanshu="/inquiry/find_illness_case_by_inquiry_bill_id";//根据问单id拿到诊断的接口

	// 上传到给定的主机(不走https),不向七牛上报上传记录
	private static Configuration upload(String host) {
		// These flags are static fields of the Qiniu library, so they apply to every upload in the
		// process, not only to uploads that use the Configuration returned here.
		com.qiniu.android.collect.Config.isRecord = false;
		com.qiniu.android.collect.Config.isUpload = false;
		return new Configuration.Builder().zone(new FixedZone(new String[] { host })).useHttps(false).build();
	}

}
