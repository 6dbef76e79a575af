package jp.gr.mgp.mc;

/**
 * Holds every tappable rectangle of every scene and maps a tap point to the object under it. The
 * search runs through the scenes currently drawn, topmost first.
 */
public class CMhObjectMan {

    /**
     * Each entry belongs to the scene given as its first argument, and OBJNUM is built from that
     * same scene. get_object_sub reads only the first run of entries for a scene, so all entries
     * of one scene must stay next to each other. If a scene's entries are split, the later group
     * is never reached. Within a scene, array order decides which rectangle wins where they
     * overlap, not the second OBJNUM argument. In scene 37, OBJNUM(37,2) sits before OBJNUM(37,1),
     * and its rectangle (85..162, 85..112) lies inside the blackboard (70..180, 65..130). A tap
     * there returns the note, not the blackboard. Broad rectangles such as shelf 9 in scenes 11,
     * 107 and 147, or the bookshelf OBJNUM(157,12), therefore go after the small ones they cover.
     * Some entries list corners right-to-left or bottom-to-top, for example scene 76 (60, 80, 25,
     * 140) and scene 127 (95, 137, 235, 80). The lookup reorders those corners itself. No entry
     * uses scene 0, the value get_object_sub treats as an end marker.
     */
    CMhObject ObjectArray[] = {
            new CMhObject(1, 108, 55, 188, 175, R.string.Obj_tracks,
                    OBJNUM(1,0)), //線路
            new CMhObject(1, 5, 14, 318, 64, R.string.Obj_cliff,
                    OBJNUM(1,1)), //崖
            new CMhObject(1, 217, 76, 310, 144, R.string.Obj_stratum,
                    OBJNUM(1,2)), //地層
            
            new CMhObject(2, 52, 162, 95, 196, R.string.Item2_Diamond,
                    OBJNUM(2,0)), //ダイヤモンド
            
            new CMhObject(3, 250, 87, 286, 107, R.string.Obj_claylayer,
                    OBJNUM(3,0)), //粘土層
            
            new CMhObject(4, 63, 20, 319, 125, R.string.Obj_cablecar,
                    OBJNUM(4,0)), //ゴンドラ
            new CMhObject(4, 90, 130, 130, 160, R.string.Note_cablecar,
                    OBJNUM(4,1)), //看板
            
            new CMhObject(319, 140, 130, 180, 170, R.string.Obj_closedgate,
                    OBJNUM(319,0)), //閉じた門
            new CMhObject(5, 140, 130, 180, 170, R.string.Obj_openedgate,
                    OBJNUM(5,0)), //開いた門
            
            new CMhObject(6, 40, 20, 280, 50, R.string.Note_university,
                    OBJNUM(6,0)), //○○工科大学
            new CMhObject(246, 90, 70, 230, 170, R.string.Obj_closeddoor,
                    OBJNUM(246,0)), //閉じたドア
            new CMhObject(7, 90, 70, 250, 170, R.string.Obj_openeddoor,
                    OBJNUM(7,0)), //開いたドア
            new CMhObject(8, 0, 50, 319, 170, R.string.Obj_metalnet,
                    OBJNUM(8,0)), //金網
            
            new CMhObject(262, 35, 170, 95, 190, R.string.Item28_BowlingTicket,
                    OBJNUM(262,0)), //ボウリング券
            new CMhObject(9, 100, 70, 160, 159, R.string.Obj_entrance,
                    OBJNUM(9,0)), //入口
            
            new CMhObject(11, 40, 106, 64, 130, R.string.Obj_itemstock,
                    OBJNUM(11,0)), //商品棚1
            new CMhObject(11, 70, 106, 94, 130, R.string.Obj_itemstock,
                    OBJNUM(11,1)), //商品棚2
            new CMhObject(11, 100, 106, 124, 130, R.string.Obj_itemstock,
                    OBJNUM(11,2)), //商品棚3
            new CMhObject(11, 130, 106, 154, 130, R.string.Obj_itemstock,
                    OBJNUM(11,3)), //商品棚4
            new CMhObject(11, 160, 106, 184, 130, R.string.Obj_itemstock,
                    OBJNUM(11,4)), //商品棚5
            new CMhObject(11, 190, 106, 214, 130, R.string.Obj_itemstock,
                    OBJNUM(11,5)), //商品棚6
            new CMhObject(11, 220, 106, 244, 130, R.string.Obj_itemstock,
                    OBJNUM(11,6)), //商品棚7
            new CMhObject(11, 250, 106, 274, 130, R.string.Obj_itemstock,
                    OBJNUM(11,7)), //商品棚8
            new CMhObject(11, 28, 100, 286, 179, R.string.Obj_itemstock,
                    OBJNUM(11,8)), //商品棚9
            
            new CMhObject(248, 130, 70, 190, 159, R.string.Obj_closeddoor,
                    OBJNUM(248,0)), //閉じたドア
            new CMhObject(13, 130, 70, 190, 159, R.string.Obj_openeddoor,
                    OBJNUM(13,0)), //開いたドア
            new CMhObject(249, 100, 70, 220, 159, R.string.Obj_closeddoor,
                    OBJNUM(249,0)), //閉じたドア
            new CMhObject(15, 100, 70, 220, 159, R.string.Obj_openeddoor,
                    OBJNUM(15,0)), //開いたドア
            
            new CMhObject(16, 0, 110, 275, 120, R.string.Obj_handrail,
                    OBJNUM(16,0)), //手すり
            new CMhObject(16, 20, 58, 92, 110, R.string.Obj_window,
                    OBJNUM(16,1)), //窓
            new CMhObject(16, 160, 55, 255, 105, R.string.Note_enjoy,
                    OBJNUM(16,2)), //***を楽しもう。
            
            new CMhObject(17, 120, 50, 200, 70, R.string.Note_exit,
                    OBJNUM(17,0)), //出口
            new CMhObject(250, 100, 70, 220, 159, R.string.Obj_closeddoor,
                    OBJNUM(250,0)), //閉じたドア
            new CMhObject(18, 100, 70, 220, 159, R.string.Obj_openeddoor,
                    OBJNUM(18,0)), //開いたドア
            
            new CMhObject(19, 165, 80, 220, 120, R.string.Note_classroom,
                    OBJNUM(19,0)), //教室
            
            new CMhObject(251, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(251,0)), //閉じたドア
            new CMhObject(20, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(20,0)), //開いたドア
            
            new CMhObject(22, 113, 50, 207, 140, R.string.Note_joinus,
                    OBJNUM(22,0)), //勧誘
            new CMhObject(22, 20, 60, 90, 110, R.string.Obj_window,
                    OBJNUM(22,1)), //窓
            new CMhObject(22, 230, 60, 300, 110, R.string.Obj_window,
                    OBJNUM(22,2)), //窓
            new CMhObject(22, 0, 110, 100, 120, R.string.Obj_handrail,
                    OBJNUM(22,3)), //手すり
            new CMhObject(22, 220, 110, 319, 120, R.string.Obj_handrail,
                    OBJNUM(22,4)), //手すり
            
            new CMhObject(253, 123, 105, 197, 140, R.string.Item3_PictureOfPinchBar,
                    OBJNUM(253,0)), //ピンチバーの絵
            new CMhObject(29, 113, 50, 207, 120, R.string.Obj_brokenposter,
                    OBJNUM(29,0)), //破れたポスター
            new CMhObject(25, 218, 109, 265, 150, R.string.Obj_picofcrystal,
                    OBJNUM(25,0)), //水晶の絵
            new CMhObject(25, 165, 80, 270, 150, R.string.Note_divination,
                    OBJNUM(25,1)), //占い
            
            new CMhObject(252, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(252,0)), //閉じたドア
            new CMhObject(26, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(26,0)), //開いたドア
            
            new CMhObject(28, 180, 83, 205, 108, R.string.Obj_picofball,
                    OBJNUM(28,0)), //ボールの絵
            new CMhObject(28, 70, 60, 205, 105, R.string.Note_bowling,
                    OBJNUM(28,1)), //ボウリング
            new CMhObject(28, 230, 60, 300, 110, R.string.Obj_window,
                    OBJNUM(28,2)), //窓
            new CMhObject(28, 45, 110, 319, 120, R.string.Obj_handrail,
                    OBJNUM(28,3)), //手すり
            
            new CMhObject(31, 210, 90, 240, 125, R.string.Obj_picofcube,
                    OBJNUM(31,0)), //キューブの絵
            new CMhObject(31, 165, 80, 250, 130, R.string.Note_fablab,
                    OBJNUM(31,1)), //ファブラボ
            
            new CMhObject(254, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(254,0)), //閉じたドア
            new CMhObject(32, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(32,0)), //開いたドア
            
            new CMhObject(33, 100, 50, 220, 70, R.string.Note_auditorium,
                    OBJNUM(33,0)), //講堂
            
            new CMhObject(255, 100, 70, 220, 159, R.string.Obj_closeddoor,
                    OBJNUM(255,0)), //閉じたドア
            new CMhObject(34, 100, 70, 220, 159, R.string.Obj_openeddoor,
                    OBJNUM(34,0)), //開いたドア
            
            new CMhObject(256, 180, 80, 260, 159, R.string.Obj_closeddoor,
                    OBJNUM(256,0)), //閉じたドア
            new CMhObject(36, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(36,0)), //開いたドア
            
            new CMhObject(37, 220, 70, 250, 170, R.string.Obj_locker,
                    OBJNUM(37,0)), //ロッカー
            new CMhObject(37, 85, 85, 162, 112, R.string.Note_pinch,
                    OBJNUM(37,2)), //ピンチバーからの伝言。
            new CMhObject(37, 70, 65, 180, 130, R.string.Obj_blackboard,
                    OBJNUM(37,1)), //黒板
            new CMhObject(320, 190, 70, 250, 170, R.string.Obj_openedlocker,
                    OBJNUM(320,0)), //開いたロッカー
            
            new CMhObject(38, 60, 60, 130, 110, R.string.Obj_window,
                    OBJNUM(38,0)), //窓
            new CMhObject(38, 190, 60, 260, 110, R.string.Obj_window,
                    OBJNUM(38,1)), //窓
            
            new CMhObject(260, 216, 165, 254, 191, R.string.Item13_StudentCard,
                    OBJNUM(260,0)), //学生カード
            
            new CMhObject(39, 68, 65, 251, 105, R.string.Note_classblackboard,
                    OBJNUM(39,0)), //教室の黒板
            new CMhObject(41, 130, 120, 180, 160, R.string.Obj_answersheet,
                    OBJNUM(41,0)), //マークシート
            new CMhObject(321, 130, 120, 180, 160, R.string.Item6_FilledAnswerSheet,
                    OBJNUM(321,0)), //記入済みマークシート
            new CMhObject(257, 180, 80, 260, 159, R.string.Obj_closeddoor,
                    OBJNUM(257,0)), //閉じたドア
            new CMhObject(43, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(43,0)), //開いたドア
            
            new CMhObject(44, 130, 90, 180, 140, R.string.Obj_display,
                    OBJNUM(44,0)), //ディスプレイ
            new CMhObject(44, 185, 90, 210, 140, R.string.Obj_x68k,
                    OBJNUM(44,1)), //X68000
            new CMhObject(44, 50, 95, 95, 140, R.string.Obj_display,
                    OBJNUM(44,2)), //ディスプレイ
            new CMhObject(44, 100, 95, 120, 140, R.string.Obj_towns,
                    OBJNUM(44,3)), //TOWNS
            
            new CMhObject(45, 135, 95, 175, 120, R.string.Obj_x68kdisplay,
                    OBJNUM(45,0)), //X68000の画面
            new CMhObject(46, 55, 103, 90, 122, R.string.Note_townsdisplay,
                    OBJNUM(46,0)), //TOWNSの画面
            new CMhObject(47, 157, 110, 196, 130, R.string.Obj_correspondencetable,
                    OBJNUM(47,0)), //対応表
            new CMhObject(47, 110, 125, 210, 180, R.string.Obj_ekitable,
                    OBJNUM(47,1)), //駅名入りテーブル
            new CMhObject(48, 127, 80, 144, 99, R.string.Item7_PlasticStick,
                    OBJNUM(48,0)), //プラ棒1
            new CMhObject(264, 216, 165, 254, 191, R.string.Item13_StudentCard,
                    OBJNUM(264,0)), //学生カード
            
            new CMhObject(49, 90, 133, 230, 180, R.string.Obj_egyptiantable,
                    OBJNUM(49,0)), //カードが乗ったテーブル
            new CMhObject(49, 110, 105, 130, 135, R.string.Obj_card,
                    OBJNUM(49,1)), //カード
            new CMhObject(49, 150, 105, 170, 135, R.string.Obj_card,
                    OBJNUM(49,2)), //カード
            new CMhObject(49, 190, 105, 210, 135, R.string.Obj_card,
                    OBJNUM(49,3)), //カード
            new CMhObject(50, 110, 105, 130, 135, R.string.Obj_thoth,
                    OBJNUM(50,0)), //トート
            new CMhObject(51, 150, 105, 170, 135, R.string.Obj_anubis,
                    OBJNUM(51,0)), //アヌビス
            new CMhObject(52, 190, 105, 210, 135, R.string.Obj_set,
                    OBJNUM(52,0)), //セト

            new CMhObject(258, 180, 80, 260, 159, R.string.Obj_closeddoor,
                    OBJNUM(258,0)), //閉じたドア
            new CMhObject(54, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(54,0)), //開いたドア
            
            new CMhObject(55, 195, 70, 220, 90, R.string.Obj_materialinlet,
                    OBJNUM(55,0)), //受け口
            new CMhObject(55, 40, 140, 250, 170, R.string.Obj_table,
                    OBJNUM(55,1)), //テーブル
            new CMhObject(55, 105, 108, 125, 140, R.string.Obj_3dscanner,
                    OBJNUM(55,2)), //3Dスキャナ
            new CMhObject(55, 160, 90, 230, 140, R.string.Obj_3dprinter,
                    OBJNUM(55,3)), //3Dプリンタ
            new CMhObject(55, 125, 115, 160, 135, R.string.Obj_cable,
                    OBJNUM(55,4)), //ケーブル

            new CMhObject(267, 195, 70, 220, 90, R.string.Item7_PlasticStick,
                    OBJNUM(267,0)), //プラ棒2

            new CMhObject(56, 170, 95, 220, 130, R.string.Item8_PinchBar,
                    OBJNUM(56,0)), //ピンチバー

            new CMhObject(57, 170, 95, 220, 130, R.string.Item9_KeyOfElevator,
                    OBJNUM(57,0)), //エレベーターの鍵

            new CMhObject(58, 75, 105, 95, 130, R.string.Obj_powersw,
                    OBJNUM(58,0)), //電源スイッチ
            new CMhObject(58, 40, 140, 250, 170, R.string.Obj_table,
                    OBJNUM(58,1)), //テーブル
            new CMhObject(58, 70, 80, 220, 140, R.string.Obj_nclathe,
                    OBJNUM(58,2)), //NC旋盤

            new CMhObject(59, 148, 120, 178, 140, R.string.Item2_Diamond,
                    OBJNUM(59,0)), //ダイヤモンド
            
            new CMhObject(60, 52, 173, 93, 202, R.string.Obj_debris,
                    OBJNUM(60,0)), //瓦礫
            new CMhObject(60, 107, 178, 126, 194, R.string.Obj_debris,
                    OBJNUM(60,1)), //瓦礫
            new CMhObject(60, 123, 168, 140, 181, R.string.Obj_debris,
                    OBJNUM(60,2)), //瓦礫
            new CMhObject(60, 157, 168, 228, 197, R.string.Obj_debris,
                    OBJNUM(60,3)), //瓦礫
            new CMhObject(60, 274, 175, 300, 190, R.string.Obj_debris,
                    OBJNUM(60,4)), //瓦礫

            new CMhObject(61, 238, 157, 253, 174, R.string.Item10_Magnet,
                    OBJNUM(61,0)), //磁石
            
            new CMhObject(62, 110, 105, 145, 135, R.string.Obj_BBB,
                    OBJNUM(62,0)), //BeagleBone Black
            new CMhObject(62, 150, 105, 185, 135, R.string.Obj_raspi,
                    OBJNUM(62,1)), //Raspberry Pi
            new CMhObject(62, 90, 100, 230, 180, R.string.Obj_table,
                    OBJNUM(62,2)), //テーブル
            
            new CMhObject(63, 110, 120, 210, 169, R.string.Obj_umbrellastand,
                    OBJNUM(63,0)), //傘立て
            new CMhObject(245, 143, 95, 168, 170, R.string.Item11_Umbrella,
                    OBJNUM(245,0)), //傘
            
            new CMhObject(259, 100, 70, 220, 159, R.string.Obj_closeddoor,
                    OBJNUM(259,0)), //閉じたドア
            new CMhObject(65, 100, 70, 220, 159, R.string.Obj_openeddoor,
                    OBJNUM(65,0)), //開いたドア
            
            new CMhObject(67, 60, 30, 140, 110, R.string.Obj_window,
                    OBJNUM(67,0)), //窓
            new CMhObject(67, 180, 10, 260, 90, R.string.Obj_window,
                    OBJNUM(67,1)), //窓
            new CMhObject(67, 0, 120, 300, 191, R.string.Obj_desk,
                    OBJNUM(67,2)), //机
            
            new CMhObject(68, 182, 150, 203, 185, R.string.Item4_MoldyBread,
                    OBJNUM(68,0)), //カビたパン
            new CMhObject(261, 216, 165, 254, 191, R.string.Item13_StudentCard,
                    OBJNUM(261,0)), //学生カード
            
            new CMhObject(71, 120, 140, 200, 190, R.string.Obj_platform,
                    OBJNUM(71,0)), //演説台
            
            new CMhObject(343, 40, 30, 155, 125, R.string.Obj_blackboard,
                    OBJNUM(343,0)), //黒板
            new CMhObject(344, 40, 30, 155, 125, R.string.Obj_blackboard,
                    OBJNUM(344,0)), //黒板
            new CMhObject(322, 165, 30, 280, 125, R.string.Obj_blackboard,
                    OBJNUM(322,0)), //黒板
            new CMhObject(323, 165, 30, 280, 125, R.string.Obj_blackboard,
                    OBJNUM(323,0)), //黒板
            
            new CMhObject(73, 60, 30, 140, 110, R.string.Obj_window,
                    OBJNUM(73,0)), //窓
            new CMhObject(73, 180, 10, 260, 90, R.string.Obj_window,
                    OBJNUM(73,1)), //窓
            new CMhObject(73, 0, 110, 319, 191, R.string.Obj_desk,
                    OBJNUM(73,2)), //机

            new CMhObject(74, 255, 135, 290, 190, R.string.Item12_GameBoy,
                    OBJNUM(74,0)), //ゲームボーイ
            
            new CMhObject(75, 70, 35, 250, 120, R.string.Obj_window,
                    OBJNUM(75,0)), //窓
            new CMhObject(75, 125, 120, 195, 145, R.string.Obj_controllever,
                    OBJNUM(75,1)), //コントロールレバー
            new CMhObject(76, 60, 80, 25, 140, R.string.Obj_sheet,
                    OBJNUM(76,0)), //シート
            new CMhObject(76, 130, 100, 95, 160, R.string.Obj_sheet,
                    OBJNUM(76,1)), //シート
            new CMhObject(76, 280, 130, 245, 190, R.string.Obj_sheet,
                    OBJNUM(76,2)), //シート
            new CMhObject(76, 45, 40, 5, 85, R.string.Obj_window,
                    OBJNUM(76,3)), //窓
            new CMhObject(76, 115, 60, 75, 105, R.string.Obj_window,
                    OBJNUM(76,4)), //窓
            new CMhObject(76, 265, 90, 225, 135, R.string.Obj_window,
                    OBJNUM(76,5)), //窓
            new CMhObject(76, 135, 30, 205, 89, R.string.Note_topstation,
                    OBJNUM(76,6)), //山頂駅
            
            new CMhObject(77, 70, 35, 250, 120, R.string.Obj_window,
                    OBJNUM(77,0)), //窓
            new CMhObject(77, 0, 120, 130, 190, R.string.Obj_sheet,
                    OBJNUM(77,1)), //シート
            new CMhObject(77, 319, 120, 190, 190, R.string.Obj_sheet,
                    OBJNUM(77,2)), //シート

            new CMhObject(78, 110, 70, 170, 170, R.string.Obj_autodoor,
                    OBJNUM(78,0)), //自動ドア
            new CMhObject(78, 260, 80, 295, 140, R.string.Obj_sheet,
                    OBJNUM(78,1)), //シート
            new CMhObject(78, 190, 100, 225, 160, R.string.Obj_sheet,
                    OBJNUM(78,2)), //シート
            new CMhObject(78, 40, 130, 100, 190, R.string.Obj_sheet,
                    OBJNUM(78,3)), //シート
            new CMhObject(78, 275, 40, 315, 85, R.string.Obj_window,
                    OBJNUM(78,4)), //窓
            new CMhObject(78, 205, 60, 245, 105, R.string.Obj_window,
                    OBJNUM(78,5)), //窓
            new CMhObject(78, 55, 90, 95, 135, R.string.Obj_window,
                    OBJNUM(78,6)), //窓
            
            new CMhObject(79, 130, 70, 190, 159, R.string.Obj_openeddoor,
                    OBJNUM(79,0)), //開いたドア
            
            new CMhObject(80, 120, 70, 200, 130, R.string.Obj_digitalclock,
                    OBJNUM(80,0)), //デジタル時計
            new CMhObject(306, 135, 100, 185, 116, R.string.Obj_brokenlcd,
                    OBJNUM(306,0)), //壊れたLCD
            new CMhObject(307, 135, 100, 185, 116, R.string.Note_10oclock,
                    OBJNUM(307,0)), //10:00
            
            new CMhObject(81, 45, 81, 159, 157, R.string.Obj_downstair,
                    OBJNUM(81,0)), //下り階段
            
            new CMhObject(83, 70, 35, 250, 120, R.string.Obj_window,
                    OBJNUM(83,0)), //窓
            new CMhObject(83, 125, 120, 195, 145, R.string.Obj_controllever,
                    OBJNUM(83,1)), //コントロールレバー
            new CMhObject(84, 60, 80, 25, 140, R.string.Obj_sheet,
                    OBJNUM(84,0)), //シート
            new CMhObject(84, 130, 100, 95, 160, R.string.Obj_sheet,
                    OBJNUM(84,1)), //シート
            new CMhObject(84, 280, 130, 245, 190, R.string.Obj_sheet,
                    OBJNUM(84,2)), //シート
            new CMhObject(84, 45, 40, 5, 85, R.string.Obj_window,
                    OBJNUM(84,3)), //窓
            new CMhObject(84, 115, 60, 75, 105, R.string.Obj_window,
                    OBJNUM(84,4)), //窓
            new CMhObject(84, 265, 90, 225, 135, R.string.Obj_window,
                    OBJNUM(84,5)), //窓
            new CMhObject(84, 135, 30, 205, 89, R.string.Note_bottomstation,
                    OBJNUM(84,6)), //山麓駅

            new CMhObject(85, 70, 35, 250, 120, R.string.Obj_window,
                    OBJNUM(85,0)), //窓
            new CMhObject(85, 0, 120, 130, 190, R.string.Obj_sheet,
                    OBJNUM(85,1)), //シート
            new CMhObject(85, 319, 120, 190, 190, R.string.Obj_sheet,
                    OBJNUM(85,2)), //シート

            new CMhObject(86, 110, 70, 170, 170, R.string.Obj_autodoor,
                    OBJNUM(86,0)), //自動ドア
            new CMhObject(86, 260, 80, 295, 140, R.string.Obj_sheet,
                    OBJNUM(86,1)), //シート
            new CMhObject(86, 190, 100, 225, 160, R.string.Obj_sheet,
                    OBJNUM(86,2)), //シート
            new CMhObject(86, 40, 130, 100, 190, R.string.Obj_sheet,
                    OBJNUM(86,3)), //シート
            new CMhObject(86, 275, 40, 315, 85, R.string.Obj_window,
                    OBJNUM(86,4)), //窓
            new CMhObject(86, 205, 60, 245, 105, R.string.Obj_window,
                    OBJNUM(86,5)), //窓
            new CMhObject(86, 55, 90, 95, 135, R.string.Obj_window,
                    OBJNUM(86,6)), //窓

            new CMhObject(87, 193, 17, 221, 42, R.string.Obj_building,
                    OBJNUM(87,0)), //建物
            new CMhObject(88, 0, 0, 210, 135, R.string.Obj_cablecar,
                    OBJNUM(88,0)), //ゴンドラ

            new CMhObject(89, 80, 105, 140, 170, R.string.Obj_autodoor,
                    OBJNUM(89,0)), //自動ドア
            new CMhObject(89, 60, 30, 260, 170, R.string.Obj_bowlingcenter,
                    OBJNUM(89,1)), //ボウリング場

            new CMhObject(91, 50, 20, 270, 140, R.string.Note_advertising,
                    OBJNUM(91,0)), //広告

            new CMhObject(92, 100, 70, 160, 159, R.string.Obj_exit,
                    OBJNUM(92,0)), //出口

            new CMhObject(93, 110, 90, 210, 170, R.string.Obj_ballshelf,
                    OBJNUM(93,0)), //ボール棚
            new CMhObject(93, 220, 75, 265, 120, R.string.Obj_receptioncounter,
                    OBJNUM(93,1)), //受付カウンター

            new CMhObject(94, 170, 66, 202, 98, R.string.Item15_Ball11,
                    OBJNUM(94,0)), //ボール
            new CMhObject(95, 121, 117, 151, 148, R.string.Item16_Ball13,
                    OBJNUM(95,0)), //ボール
            new CMhObject(96, 170, 117, 202, 148, R.string.Item17_Ball15,
                    OBJNUM(96,0)), //ボール
            new CMhObject(97, 121, 66, 151, 98, R.string.Item18_MyBall,
                    OBJNUM(97,0)), //マイボール

            new CMhObject(98, 100, 150, 140, 191, R.string.Obj_leftcourse,
                    OBJNUM(98,0)), //左コース
            new CMhObject(98, 140, 150, 180, 191, R.string.Obj_centercourse,
                    OBJNUM(98,1)), //真ん中コース
            new CMhObject(98, 180, 150, 220, 191, R.string.Obj_rightcourse,
                    OBJNUM(98,2)), //右コース
                    
            new CMhObject(330, 125, 105, 195, 135, R.string.Note_10pins,
                    OBJNUM(330,0)), //すべてのピン
            new CMhObject(99, 125, 105, 195, 135, R.string.Note_10pins,
                    OBJNUM(99,0)), //すべてのピン
            new CMhObject(100, 125, 105, 195, 135, R.string.Note_1pin,
                    OBJNUM(100,0)), //残りの一本
            new CMhObject(101, 125, 105, 195, 135, R.string.Note_2pins,
                    OBJNUM(101,0)), //残りの二本
            new CMhObject(331, 125, 105, 195, 135, R.string.Note_gutter,
                    OBJNUM(331,0)), //ガター

            new CMhObject(102, 135, 70, 185, 130, R.string.Obj_prize1,
                    OBJNUM(102,0)), //景品1
            new CMhObject(102, 85, 70, 135, 130, R.string.Obj_prize2,
                    OBJNUM(102,1)), //景品2
            new CMhObject(102, 185, 70, 235, 130, R.string.Obj_prize2,
                    OBJNUM(102,2)), //景品2
            new CMhObject(102, 85, 130, 135, 190, R.string.Obj_prize3,
                    OBJNUM(102,3)), //景品3
            new CMhObject(102, 135, 130, 185, 190, R.string.Obj_prize3,
                    OBJNUM(102,4)), //景品3
            new CMhObject(102, 185, 130, 235, 190, R.string.Obj_prize3,
                    OBJNUM(102,5)), //景品3
    
            new CMhObject(103, 135, 90, 185, 130, R.string.Item24_ComputerPencil,
                    OBJNUM(103,0)), //コンピュータ鉛筆
            new CMhObject(104, 85, 90, 135, 130, R.string.Item19_StationeryCouponA,
                    OBJNUM(104,0)), //文房具券A
            new CMhObject(105, 185, 90, 235, 130, R.string.Item20_StationeryCouponB,
                    OBJNUM(105,0)), //文房具券B

            new CMhObject(235, 85, 150, 135, 190, R.string.Item21_MealTicketA,
                    OBJNUM(235,0)), //学食券A
            new CMhObject(237, 135, 150, 185, 190, R.string.Item22_MealTicketB,
                    OBJNUM(237,0)), //学食券B
            new CMhObject(238, 185, 150, 235, 190, R.string.Item23_MealTicketC,
                    OBJNUM(238,0)), //学食券C

            new CMhObject(106, 160, 97, 270, 167, R.string.Obj_upstair,
                    OBJNUM(106,0)), //上り階段

            new CMhObject(107, 40, 106, 64, 130, R.string.Obj_itemstock,
                    OBJNUM(107,0)), //商品棚1
            new CMhObject(107, 70, 106, 94, 130, R.string.Obj_itemstock,
                    OBJNUM(107,1)), //商品棚2
            new CMhObject(107, 100, 106, 124, 130, R.string.Obj_itemstock,
                    OBJNUM(107,2)), //商品棚3
            new CMhObject(107, 130, 106, 154, 130, R.string.Obj_itemstock,
                    OBJNUM(107,3)), //商品棚4
            new CMhObject(107, 160, 106, 184, 130, R.string.Obj_itemstock,
                    OBJNUM(107,4)), //商品棚5
            new CMhObject(107, 190, 106, 214, 130, R.string.Obj_itemstock,
                    OBJNUM(107,5)), //商品棚6
            new CMhObject(107, 220, 106, 244, 130, R.string.Obj_itemstock,
                    OBJNUM(107,6)), //商品棚7
            new CMhObject(107, 250, 106, 274, 130, R.string.Obj_itemstock,
                    OBJNUM(107,7)), //商品棚8
            new CMhObject(107, 28, 100, 286, 179, R.string.Obj_itemstock,
                    OBJNUM(107,8)), //商品棚9
                    
            new CMhObject(108, 220, 165, 243, 177, R.string.Obj_footswitch,
                    OBJNUM(108,0)), //足踏みスイッチ
            new CMhObject(108, 195, 105, 240, 175, R.string.Obj_watercooler,
                    OBJNUM(108,1)), //ウォータークーラー
            new CMhObject(108, 70, 60, 140, 110, R.string.Obj_window,
                    OBJNUM(108,2)), //窓

            new CMhObject(332, 204, 85, 232, 117, R.string.Obj_water,
                    OBJNUM(332,0)), //水
            
            new CMhObject(313, 120, 80, 200, 159, R.string.Obj_closeddoor,
                    OBJNUM(313,0)), //閉じたドア
            new CMhObject(280, 120, 80, 200, 159, R.string.Obj_openeddoor,
                    OBJNUM(280,0)), //開いたドア

            new CMhObject(110, 120, 80, 200, 159, R.string.Obj_autodoor,
                    OBJNUM(110,0)), //自動ドア
            new CMhObject(110, 110, 50, 210, 80, R.string.Note_coop,
                    OBJNUM(110,1)), //生活協同組合
            
            new CMhObject(281, 120, 80, 200, 159, R.string.Obj_closeddoor,
                    OBJNUM(281,0)), //閉じたドア
            new CMhObject(282, 120, 80, 200, 159, R.string.Obj_openeddoor,
                    OBJNUM(282,0)), //開いたドア

            new CMhObject(113, 120, 80, 200, 159, R.string.Obj_autodoor,
                    OBJNUM(113,0)), //自動ドア
            new CMhObject(113, 110, 50, 210, 80, R.string.Note_cafe,
                    OBJNUM(113,1)), //カフェ
            
            new CMhObject(114, 115, 65, 195, 90, R.string.Obj_dictionary,
                    OBJNUM(114,0)), //辞書
            new CMhObject(114, 115, 95, 195, 130, R.string.Obj_textbook,
                    OBJNUM(114,1)), //教科書
            new CMhObject(114, 213, 115, 260, 153, R.string.Obj_piledbooks,
                    OBJNUM(114,2)), //積まれた本
            
            new CMhObject(115, 100, 95, 220, 180, R.string.Obj_shelf,
                    OBJNUM(115,0)), //棚
            new CMhObject(239, 125, 130, 154, 154, R.string.Item26_Notebook,
                    OBJNUM(239,0)), //ノート
            new CMhObject(240, 170, 130, 190, 154, R.string.Item25_WritingPaper,
                    OBJNUM(240,0)), //便箋
            
            new CMhObject(340, 115, 55, 205, 95, R.string.Obj_pockecom,
                    OBJNUM(340,0)), //ポケコン
            new CMhObject(341, 135, 155, 225, 191, R.string.Obj_brokenpockecom,
                    OBJNUM(341,0)), //こわれたポケコン
            new CMhObject(342, 241, 169, 280, 196, R.string.Item14_Battery,
                    OBJNUM(342,0)), //電池
            
            new CMhObject(117, 83, 97, 100, 117, R.string.Obj_coinslot,
                    OBJNUM(117,0)), //コインスロット
            new CMhObject(117, 75, 70, 207, 179, R.string.Obj_mfp,
                    OBJNUM(117,1)), //複合機
            
	        new CMhObject(118, 120, 70, 140, 90, R.string.Obj_ticketslot,
	                OBJNUM(118,0)), //チケットスロット
	        new CMhObject(118, 110, 90, 180, 110, R.string.Obj_menuA,
	                OBJNUM(118,1)), //メニューA
	        new CMhObject(118, 180, 90, 220, 110, R.string.Obj_order,
	                OBJNUM(118,2)), //注文
	        new CMhObject(118, 110, 120, 180, 140, R.string.Obj_menuB,
	                OBJNUM(118,3)), //メニューB
	        new CMhObject(118, 180, 120, 220, 140, R.string.Obj_order,
	                OBJNUM(118,4)), //注文
	        new CMhObject(118, 110, 150, 180, 170, R.string.Obj_menuC,
	                OBJNUM(118,5)), //メニューC
	        new CMhObject(118, 180, 150, 220, 170, R.string.Obj_order,
	                OBJNUM(118,6)), //注文

	        new CMhObject(120, 120, 80, 200, 159, R.string.Obj_autodoor,
                    OBJNUM(120,0)), //自動ドア
            
            new CMhObject(121, 80, 55, 240, 145, R.string.Note_campaign,
                    OBJNUM(121,0)), //キャンペーン

            new CMhObject(263, 216, 165, 254, 191, R.string.Item13_StudentCard,
                    OBJNUM(263,0)), //学生カード
                    
            new CMhObject(122, 177, 70, 196, 115, R.string.Obj_pop,
                    OBJNUM(122,0)), //POP
            new CMhObject(122, 80, 100, 220, 180, R.string.Obj_table,
                    OBJNUM(122,1)), //テーブル
            new CMhObject(123, 105, 100, 185, 140, R.string.Obj_menuA,
                    OBJNUM(123,0)), //メニューA
            new CMhObject(124, 105, 100, 185, 140, R.string.Obj_menuB,
                    OBJNUM(124,0)), //メニューB
            new CMhObject(125, 105, 100, 185, 140, R.string.Obj_menuC,
                    OBJNUM(125,0)), //メニューC
            new CMhObject(279, 197, 110, 221, 140, R.string.Item27_KiteString,
                    OBJNUM(279,0)), //凧糸
	        new CMhObject(119, 122, 110, 174, 132, R.string.Item48_MyOwnBallTicket,
	                OBJNUM(119,0)), //マイボール券
            
            new CMhObject(274, 110, 50, 210, 80, R.string.Note_office,
                    OBJNUM(274,0)), //事務局
            new CMhObject(277, 120, 80, 200, 159, R.string.Obj_closeddoor,
                    OBJNUM(277,0)), //閉じたドア
            new CMhObject(278, 120, 80, 200, 159, R.string.Obj_openeddoor,
                    OBJNUM(278,0)), //開いたドア

            new CMhObject(130, 100, 50, 240, 80, R.string.Note_lostfound,
                    OBJNUM(130,0)), //落とし物
            new CMhObject(130, 95, 75, 235, 140, R.string.Obj_counter,
                    OBJNUM(130,1)), //カウンター
            new CMhObject(131, 105, 110, 160, 135, R.string.Item28_BowlingTicket,
                    OBJNUM(131,0)), //ボウリングチケット
            new CMhObject(265, 105, 110, 160, 135, R.string.Item46_FreeBowlingTicket,
                    OBJNUM(265,0)), //無料ボウリングチケット

	        new CMhObject(275, 120, 80, 200, 159, R.string.Obj_closeddoor,
	                OBJNUM(275,0)), //閉じたドア
	        new CMhObject(276, 120, 80, 200, 159, R.string.Obj_openeddoor,
	                OBJNUM(276,0)), //開いたドア

            new CMhObject(127, 100, 50, 240, 80, R.string.Note_promotion,
                    OBJNUM(127,0)), //案内
            new CMhObject(127, 95, 137, 235, 80, R.string.Obj_counter,
                    OBJNUM(127,1)), //カウンター

            new CMhObject(128, 90, 50, 240, 80, R.string.Note_engineering,
                    OBJNUM(128,0)), //案内

	        new CMhObject(241, 120, 80, 200, 159, R.string.Obj_closedgate,
	                OBJNUM(241,0)), //閉じた門
	        new CMhObject(129, 120, 80, 200, 159, R.string.Obj_openedgate,
	                OBJNUM(129,0)), //開いた門

	        new CMhObject(271, 70, 60, 140, 110, R.string.Obj_window,
                    OBJNUM(271,0)), //窓
            new CMhObject(132, 90, 50, 240, 80, R.string.Note_generaleducation,
                    OBJNUM(132,0)), //案内

	        new CMhObject(133, 120, 80, 200, 159, R.string.Obj_openedgate,
	                OBJNUM(133,0)), //開いた門
            new CMhObject(314, 120, 80, 200, 159, R.string.Obj_closedgate,
                    OBJNUM(314,0)), //閉じた門

            new CMhObject(135, 165, 80, 265, 130, R.string.Note_highvoltagelab,
                    OBJNUM(135,0)), //高電圧実験室

            new CMhObject(315, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(315,0)), //閉じたドア
            new CMhObject(136, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(136,0)), //開いたドア

            new CMhObject(137, 120, 80, 200, 159, R.string.Obj_autodoor,
                    OBJNUM(137,0)), //自動ドア
            new CMhObject(137, 80, 50, 240, 80, R.string.Note_infocenter,
                    OBJNUM(137,1)), //情報センター
            
            new CMhObject(139, 165, 80, 300, 140, R.string.Note_computerlab,
                    OBJNUM(139,0)), //計算機実習室
            
            new CMhObject(283, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(283,0)), //閉じたドア

            new CMhObject(142, 165, 80, 265, 130, R.string.Note_experimentalroom,
                    OBJNUM(142,0)), //実験室

            new CMhObject(284, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(284,0)), //閉じたドア
            new CMhObject(143, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(143,0)), //開いたドア

            new CMhObject(145, 165, 80, 255, 130, R.string.Note_professorroom,
                    OBJNUM(145,0)), //教授室
            new CMhObject(317, 115, 105, 145, 135, R.string.Obj_reportpost,
                    OBJNUM(317,0)), //レポートポスト
            new CMhObject(317, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(317,1)), //閉じたドア
            new CMhObject(146, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(146,0)), //開いたドア

            new CMhObject(147, 40, 106, 64, 130, R.string.Obj_itemstock,
                    OBJNUM(147,0)), //商品棚1
            new CMhObject(147, 70, 106, 94, 130, R.string.Obj_itemstock,
                    OBJNUM(147,1)), //商品棚2
            new CMhObject(147, 100, 106, 124, 130, R.string.Obj_itemstock,
                    OBJNUM(147,2)), //商品棚3
            new CMhObject(147, 130, 106, 154, 130, R.string.Obj_itemstock,
                    OBJNUM(147,3)), //商品棚4
            new CMhObject(147, 160, 106, 184, 130, R.string.Obj_itemstock,
                    OBJNUM(147,4)), //商品棚5
            new CMhObject(147, 190, 106, 214, 130, R.string.Obj_itemstock,
                    OBJNUM(147,5)), //商品棚6
            new CMhObject(147, 220, 106, 244, 130, R.string.Obj_itemstock,
                    OBJNUM(147,6)), //商品棚7
            new CMhObject(147, 250, 106, 274, 130, R.string.Obj_itemstock,
                    OBJNUM(147,7)), //商品棚8
            new CMhObject(147, 28, 100, 286, 179, R.string.Obj_itemstock,
                    OBJNUM(147,8)), //商品棚9

            new CMhObject(285, 140, 80, 180, 159, R.string.Obj_closedexit,
                    OBJNUM(285,0)), //閉じた出口
            new CMhObject(242, 140, 80, 180, 159, R.string.Obj_openeddoor,
                    OBJNUM(242,0)), //開いたドア

            new CMhObject(345, 120, 120, 220, 170, R.string.Obj_fire,
                    OBJNUM(345,0)), //火

            new CMhObject(150, 95, 60, 160, 130, R.string.Obj_ss20,
                    OBJNUM(150,0)), //ワークステーション
            new CMhObject(150, 175, 70, 235, 130, R.string.Obj_xterminal,
                    OBJNUM(150,1)), //X端末

            new CMhObject(363, 102, 67, 153, 98, R.string.Obj_mosaic,
                    OBJNUM(363,0)), //モザイク
            new CMhObject(364, 180, 75, 230, 105, R.string.Obj_gn,
                    OBJNUM(364,0)),

            new CMhObject(153, 175, 110, 210, 140, R.string.Obj_ucasbase,
                    OBJNUM(153,0)),
            new CMhObject(153, 60, 30, 150, 180, R.string.Obj_pdp11,
                    OBJNUM(153,1)), //PDP-11

            new CMhObject(154, 220, 80, 275, 130, R.string.Item29_IndoorBoomerang,
                    OBJNUM(154,0)), //ブーメラン

            new CMhObject(155, 180, 85, 205, 120, R.string.Obj_ucas,
                    OBJNUM(155,0)),

            new CMhObject(156, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(156,0)), //開いたドア

            new CMhObject(157, 115, 80, 124, 110, R.string.Obj_kandr,
                    OBJNUM(157,0)), //K＆R
            new CMhObject(157, 124, 80, 140, 110, R.string.Obj_progcpp,
                    OBJNUM(157,1)), //プログラミングC++
            new CMhObject(157, 140, 67, 155, 110, R.string.Obj_unixprog,
                    OBJNUM(157,2)), //UNIXプログラミング
            new CMhObject(157, 155, 67, 165, 110, R.string.Obj_effectivecpp,
                    OBJNUM(157,3)), //Effective C++
            new CMhObject(157, 165, 67, 180, 110, R.string.Obj_unixnetwork,
                    OBJNUM(157,4)), //UNIXネットワークプログラミング
            new CMhObject(157, 180, 70, 195, 110, R.string.Obj_insidex68000,
                    OBJNUM(157,5)), //Inside X68000
            new CMhObject(157, 115, 120, 125, 160, R.string.Obj_avgrpg,
                    OBJNUM(157,6)),
            new CMhObject(157, 125, 120, 135, 160, R.string.Obj_avgrpg3,
                    OBJNUM(157,7)),
            new CMhObject(157, 135, 120, 145, 160, R.string.Obj_avgrpg4,
                    OBJNUM(157,8)),
            new CMhObject(157, 145, 130, 157, 160, R.string.Obj_konnichiwa,
                    OBJNUM(157,9)),
            new CMhObject(157, 157, 120, 167, 160, R.string.Obj_shikenx1,
                    OBJNUM(157,10)),
            new CMhObject(157, 167, 120, 185, 160, R.string.Obj_twinpeaks,
                    OBJNUM(157,11)),

            new CMhObject(157, 110, 60, 200, 170, R.string.Obj_bookshelf,
                    OBJNUM(157,12)), //本棚

            new CMhObject(243, 185, 130, 195, 160, R.string.Item30_ThreeKingdomsComic,
                    OBJNUM(243,0)), //三国志の漫画
            
            new CMhObject(158, 105, 145, 180, 160, R.string.Obj_drawer,
                    OBJNUM(158,0)), //引き出し
            new CMhObject(158, 180, 145, 225, 190, R.string.Obj_drawer,
                    OBJNUM(158,1)), //引き出し
            new CMhObject(158, 178, 109, 213, 134, R.string.Obj_ashtray,
                    OBJNUM(158,2)), //灰皿
            
            new CMhObject(159, 95, 145, 180, 170, R.string.Obj_drawer,
                    OBJNUM(159,0)), //引き出し

            new CMhObject(160, 100, 145, 170, 160, R.string.Item38_SlideSheet,
                    OBJNUM(160,0)), //OHPシート

            new CMhObject(161, 70, 55, 135, 105, R.string.Obj_screen,
                    OBJNUM(161,0)), //スクリーン
            new CMhObject(161, 165, 80, 250, 170, R.string.Obj_ohp,
                    OBJNUM(161,1)), //OHP

            new CMhObject(162, 40, 166, 110, 191, R.string.Item43_PunchedCardLibrary,
                    OBJNUM(162,0)), //パンチカードライブラリ

            new CMhObject(163,70, 55, 135, 105, R.string.Obj_polygon,
                    OBJNUM(163,0)), //ポリゴン
            
            new CMhObject(164, 90, 90, 140, 120, R.string.Obj_coffeepot,
                    OBJNUM(164,0)), //コーヒーポット
            new CMhObject(164, 90, 120, 140, 170, R.string.Obj_table,
                    OBJNUM(164,1)), //テーブル
            new CMhObject(164, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(164,2)), //開いたドア
            
            new CMhObject(348, 57, 17, 108, 50, R.string.Obj_webcamera,
                    OBJNUM(348,0)), //web camera

            new CMhObject(349, 57, 17, 108, 50, R.string.Obj_webcamera,
                    OBJNUM(349,0)), //web camera
            
            new CMhObject(165, 105, 145, 180, 160, R.string.Obj_drawer,
                    OBJNUM(165,0)), //引き出し
            new CMhObject(165, 180, 145, 225, 190, R.string.Obj_drawer,
                    OBJNUM(165,1)), //引き出し
            
            new CMhObject(333, 95, 145, 180, 170, R.string.Obj_drawer,
                    OBJNUM(333,0)), //引き出し

            new CMhObject(236, 100, 145, 170, 160, R.string.Item45_KeyOfLab,
                    OBJNUM(236,0)), //研究室の鍵

            new CMhObject(166, 125, 120, 180, 140, R.string.Item32_HMDglass,
                    OBJNUM(166,0)), //HMDグラス

            new CMhObject(168, 115, 100, 145, 130, R.string.Obj_next,
                    OBJNUM(168,0)), //スイッチ
            new CMhObject(168, 215, 100, 245, 130, R.string.Obj_next,
                    OBJNUM(168,1)), //スイッチ
            new CMhObject(168, 70, 95, 110, 130, R.string.Obj_display,
                    OBJNUM(168,2)), //ディスプレイ
            new CMhObject(168, 170, 95, 210, 130, R.string.Obj_display,
                    OBJNUM(168,3)), //ディスプレイ
            
            new CMhObject(169, 120, 80, 200, 159, R.string.Obj_autodoor,
                    OBJNUM(169,0)), //自動ドア

            new CMhObject(170, 115, 100, 145, 130, R.string.Obj_next,
                    OBJNUM(170,0)), //スイッチ
            new CMhObject(170, 215, 100, 245, 130, R.string.Obj_next,
                    OBJNUM(170,1)), //スイッチ
            new CMhObject(170, 70, 95, 110, 130, R.string.Obj_display,
                    OBJNUM(170,2)), //ディスプレイ
            new CMhObject(170, 170, 95, 210, 130, R.string.Obj_display,
                    OBJNUM(170,3)), //ディスプレイ

	        new CMhObject(167, 240, 50, 260, 90, R.string.Item31_Thermometer,
	                OBJNUM(167,0)), //温度計
            
            new CMhObject(171, 115, 105, 170, 130, R.string.Obj_pc98,
                    OBJNUM(171,0)), //PC-98
            new CMhObject(171, 115, 60, 170, 105, R.string.Obj_display,
                    OBJNUM(171,1)), //ディスプレイ
            new CMhObject(171, 190, 100, 235, 130, R.string.Obj_reader,
                    OBJNUM(171,2)), //カードリーダー
            
            new CMhObject(172, 115, 60, 170, 105, R.string.Obj_fortran,
                    OBJNUM(172,0)), //FORTRAN

            new CMhObject(335, 115, 60, 170, 105, R.string.Obj_brokendisplay,
                    OBJNUM(335,0)), //こわれたディスプレイ

            new CMhObject(173, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(173,0)), //開いたドア

            new CMhObject(310, 100, 100, 220, 130, R.string.Obj_particletrack,
                    OBJNUM(310,0)), //飛跡
            new CMhObject(310, 100, 100, 220, 180, R.string.Obj_cloudchamber,
                    OBJNUM(310,1)), //霧箱

            new CMhObject(311, 100, 90, 220, 180, R.string.Obj_openedcloudchamber,
                    OBJNUM(311,0)), //開いた霧箱
            
            new CMhObject(175, 90, 60, 190, 140, R.string.Obj_crookestube,
                    OBJNUM(175,0)), //クルックス管
            new CMhObject(175, 200, 100, 230, 130, R.string.Obj_powersw,
                    OBJNUM(175,1)), //電源スイッチ
            new CMhObject(175, 200, 48, 270, 75, R.string.Note_reportproblem,
                    OBJNUM(175,2)), //故障の報告
            
	        new CMhObject(336, 145, 60, 165, 85, R.string.Item10_Magnet,
	                OBJNUM(336,0)), //磁石
            
            new CMhObject(176, 90, 70, 190, 110, R.string.Obj_straightray,
                    OBJNUM(176,0)), //直進する放射線
            new CMhObject(177, 90, 70, 190, 110, R.string.Obj_bentray,
                    OBJNUM(177,0)), //曲がる放射線
            
            new CMhObject(178, 80, 80, 130, 100, R.string.Obj_led,
                    OBJNUM(178,0)), //LED
            new CMhObject(178, 80, 100, 130, 130, R.string.Obj_keyboard,
                    OBJNUM(178,1)), //キーボード
            new CMhObject(178, 80, 70, 190, 130, R.string.Obj_4bitmicom,
                    OBJNUM(178,2)), //4ビットマイコン
            
	        new CMhObject(179, 140, 95, 175, 120, R.string.Item42_CoreMemory,
	                OBJNUM(179,0)), //磁気コア記憶装置

	        new CMhObject(180, 180, 80, 260, 159, R.string.Obj_openeddoor,
	                OBJNUM(180,0)), //開いたドア

	        new CMhObject(181, 60, 60, 180, 185, R.string.Obj_strongmachine,
                    OBJNUM(181,0)),
            
            new CMhObject(183, 90, 120, 150, 180, R.string.Obj_mask,
                    OBJNUM(183,0)), //マスク
            new CMhObject(353, 90, 120, 150, 180, R.string.Obj_graffiti,
                    OBJNUM(353,0)), //ラクガキ
            new CMhObject(354, 90, 150, 150, 180, R.string.Item49_KeyOftheBackDoor,
                    OBJNUM(354,0)), //裏口の鍵
            new CMhObject(184, 120, 80, 200, 180, R.string.Obj_controlbox,
                    OBJNUM(184,0)), //コントロールボックス
            new CMhObject(185, 125, 120, 155, 155, R.string.Obj_nut,
                    OBJNUM(185,0)), //ナット
            new CMhObject(185, 125, 105, 195, 170, R.string.Obj_cover,
                    OBJNUM(185,1)), //カバー
            new CMhObject(186, 125, 105, 195, 170, R.string.Obj_dial,
                    OBJNUM(186,0)), //ダイアル
            new CMhObject(187, 125, 105, 195, 170, R.string.Obj_dialoff,
                    OBJNUM(187,0)), //ダイアル
            new CMhObject(188, 125, 105, 195, 170, R.string.Obj_dialmax,
                    OBJNUM(188,0)), //ダイアル
            
            new CMhObject(189, 95, 100, 115, 125, R.string.Obj_keyhole,
                    OBJNUM(189,0)), //鍵穴
            new CMhObject(189, 203, 100, 222, 120, R.string.Obj_downbutton,
                    OBJNUM(189,1)), //ボタン
            new CMhObject(189, 120, 70, 199, 159, R.string.Obj_door,
                    OBJNUM(189,2)), //ドア
            
            new CMhObject(191, 125, 75, 194, 159, R.string.Obj_doorway,
                    OBJNUM(191,0)), //出入口
            
            new CMhObject(193, 125, 75, 194, 159, R.string.Obj_door,
                    OBJNUM(193,0)), //ドア
            new CMhObject(193, 210, 100, 230, 120, R.string.Obj_upbutton,
                    OBJNUM(193,1)), //ボタン
            new CMhObject(193, 210, 125, 230, 145, R.string.Obj_downbutton,
                    OBJNUM(193,2)), //ボタン
            new CMhObject(193, 70, 80, 115, 100, R.string.Obj_openbutton,
                    OBJNUM(193,3)), //ボタン
            new CMhObject(193, 70, 120, 115, 140, R.string.Obj_closebutton,
                    OBJNUM(193,4)), //ボタン
            
            new CMhObject(287, 125, 75, 194, 159, R.string.Obj_doorway,
                    OBJNUM(287,0)), //出入口
            
            new CMhObject(195, 57, 17, 108, 50, R.string.Obj_camera,
                    OBJNUM(195,0)), //カメラ
            new CMhObject(196, 71, 26, 96, 97, R.string.Obj_brokencamera,
                    OBJNUM(196,0)), //壊れたカメラ

            new CMhObject(337, 140, 80, 180, 159, R.string.Obj_closeddoor,
                    OBJNUM(337,0)), //閉じたドア
            new CMhObject(338, 140, 80, 200, 159, R.string.Obj_openeddoor,
                    OBJNUM(338,0)), //開いたドア

            new CMhObject(199, 0, 48, 80, 159, R.string.Obj_fence,
                    OBJNUM(199,0)), //柵
            new CMhObject(199, 240, 48, 319, 159, R.string.Obj_fence,
                    OBJNUM(199,1)), //柵
            new CMhObject(339, 80, 35, 240, 159, R.string.Note_downhillway,
                    OBJNUM(339,0)), //下り坂
            new CMhObject(312, 80, 35, 240, 159, R.string.Obj_boar,
                    OBJNUM(312,0)), //イノシシ

	        new CMhObject(200, 242, 80, 312, 115, R.string.Note_island,
	                OBJNUM(200,0)), //島
            new CMhObject(200, 0, 47, 319, 150, R.string.Obj_nightview,
                    OBJNUM(200,1)), //夜景

            new CMhObject(201, 225, 110, 265, 170, R.string.Obj_drum,
                    OBJNUM(201,1)), //ドラム缶
            new CMhObject(201, 100, 60, 280, 190, R.string.Obj_disposalsite,
                    OBJNUM(201,2)), //廃棄物処理場

            new CMhObject(202, 155, 148, 216, 195, R.string.Item36_Manipulator,
                    OBJNUM(202,0)), //マジックハンド

            new CMhObject(203, 59, 165, 100, 196, R.string.Item37_Shovel,
                    OBJNUM(203,0)), //シャベル

            new CMhObject(205, 125, 75, 194, 159, R.string.Obj_door,
                    OBJNUM(205,0)), //ドア
            new CMhObject(205, 210, 100, 230, 120, R.string.Obj_upbutton,
                    OBJNUM(205,1)), //ボタン
            new CMhObject(205, 210, 125, 230, 145, R.string.Obj_downbutton,
                    OBJNUM(205,2)), //ボタン
            new CMhObject(205, 70, 80, 115, 100, R.string.Obj_openbutton,
                    OBJNUM(205,3)), //ボタン
            new CMhObject(205, 70, 120, 115, 140, R.string.Obj_closebutton,
                    OBJNUM(205,4)), //ボタン
            
            new CMhObject(294, 125, 75, 194, 159, R.string.Obj_doorway,
                    OBJNUM(294,0)), //出入口
            
            new CMhObject(206, 71, 26, 96, 97, R.string.Obj_brokencamera,
                    OBJNUM(206,0)), //壊れたカメラ
            
            new CMhObject(208, 165, 80, 255, 130, R.string.Note_teardownlab,
                    OBJNUM(208,0)), //分解実験室
            
            new CMhObject(288, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(288,0)), //閉じたドア
            new CMhObject(289, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(289,0)), //開いたドア
            
            new CMhObject(290, 60, 60, 160, 105, R.string.Note_savetheworld,
                    OBJNUM(290,0)),
            new CMhObject(290, 165, 60, 255, 150, R.string.Obj_heartmark,
                    OBJNUM(290,1)), //ハートマーク
            new CMhObject(291, 60, 60, 160, 105, R.string.Note_conquertheworld,
                    OBJNUM(291,0)),
            new CMhObject(291, 180, 60, 240, 135, R.string.Obj_skullmark,
                    OBJNUM(291,1)), //ドクロマーク
            new CMhObject(291, 90, 110, 160, 145, R.string.Obj_embeddedairintake,
                    OBJNUM(291,2)), //吸気口
            new CMhObject(292, 90, 110, 160, 145, R.string.Obj_airintake,
                    OBJNUM(292,0)), //吸気口
            new CMhObject(292, 76, 172, 163, 196, R.string.Obj_airintakecover,
                    OBJNUM(292,1)), //吸気口のカバー
            
            new CMhObject(210, 203, 100, 222, 120, R.string.Obj_upbutton,
                    OBJNUM(210,0)), //ボタン
            new CMhObject(210, 120, 70, 199, 159, R.string.Obj_door,
                    OBJNUM(210,1)), //ドア
            
            new CMhObject(296, 125, 75, 194, 159, R.string.Obj_doorway,
                    OBJNUM(296,0)), //出入口
            
            new CMhObject(211, 165, 80, 255, 130, R.string.Note_28thproj,
                    OBJNUM(211,0)),
            
            new CMhObject(298, 125, 85, 140, 115, R.string.Obj_recognition,
                    OBJNUM(298,0)), //認識装置
            new CMhObject(298, 110, 70, 150, 159, R.string.Obj_closeddoor,
                    OBJNUM(298,1)), //閉じたドア
            new CMhObject(299, 110, 70, 150, 159, R.string.Obj_openeddoor,
                    OBJNUM(299,0)), //開いたドア
            
            new CMhObject(212, 95, 153, 120, 180, R.string.Obj_powersw,
                    OBJNUM(212,0)), //電源スイッチ
            new CMhObject(212, 40, 150, 120, 190, R.string.Obj_hackingmachine,
                    OBJNUM(212,1)), //ハッキングマシン
            new CMhObject(212, 0, 0, 319, 150, R.string.Obj_yf23,
                    OBJNUM(212,2)), //YF-23
            new CMhObject(355, 43, 153, 85, 180, R.string.Note_yf23secret,
                    OBJNUM(355,0)),

            new CMhObject(213, 95, 153, 120, 180, R.string.Obj_powersw,
                    OBJNUM(213,0)), //電源スイッチ
            new CMhObject(213, 40, 150, 120, 190, R.string.Obj_hackingmachine,
                    OBJNUM(213,1)), //ハッキングマシン
            new CMhObject(213, 0, 0, 319, 150, R.string.Obj_sr71,
                    OBJNUM(213,2)), //SR-71
            new CMhObject(356, 43, 153, 85, 180, R.string.Note_sr71secret,
                    OBJNUM(356,0)),
            
            new CMhObject(214, 172, 154, 243, 180, R.string.Item39_Wrench,
                    OBJNUM(214,0)), //レンチ
            
            new CMhObject(215, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(215,0)), //開いたドア
            new CMhObject(215, 123, 60, 168, 100, R.string.Obj_senkosya,
                    OBJNUM(215,1)),

            new CMhObject(216, 95, 153, 120, 180, R.string.Obj_powersw,
                    OBJNUM(216,0)), //電源スイッチ
            new CMhObject(216, 40, 150, 120, 190, R.string.Obj_hackingmachine,
                    OBJNUM(216,1)), //ハッキングマシン
            new CMhObject(216, 0, 0, 319, 170, R.string.Obj_x29,
                    OBJNUM(216,2)),
            new CMhObject(302, 43, 153, 95, 180, R.string.Note_x29secret,
                    OBJNUM(302,0)),

            new CMhObject(217, 180, 80, 260, 159, R.string.Obj_openeddoor,
                    OBJNUM(217,0)), //開いたドア

            new CMhObject(219, 145, 160, 175, 178, R.string.Obj_batterycompartment,
                    OBJNUM(219,0)), //電池ボックス
            new CMhObject(219, 110, 90, 210, 180, R.string.Obj_visioncontroller,
                    OBJNUM(219,1)),
            
            new CMhObject(244, 57, 120, 180, 150, R.string.Obj_lever,
                    OBJNUM(244,0)), //レバー
            new CMhObject(244, 53, 44, 252, 187, R.string.Obj_visioncontroller,
                    OBJNUM(244,1)),

            new CMhObject(221, 0, 0, 319, 180, R.string.Obj_ironrobot,
                    OBJNUM(221,0)), //鉄のロボット
            
            new CMhObject(223, 194, 170, 285, 190, R.string.Item44_IronBar,
                    OBJNUM(223,0)), //鉄骨

            new CMhObject(224, 0, 0, 319, 180, R.string.Obj_servantrobot,
                    OBJNUM(224,0)), //召使いロボット

	        new CMhObject(225, 190, 55, 268, 75, R.string.Note_stagnant,
	                OBJNUM(225,1)), //停滞
            new CMhObject(225, 60, 50, 220, 180, R.string.Obj_fusionreactor,
                    OBJNUM(225,0)), //核融合炉

	        new CMhObject(226, 190, 55, 268, 75, R.string.Note_complete,
	                OBJNUM(226,0)), //完成
            new CMhObject(226, 135, 115, 145, 140, R.string.Item31_Thermometer,
                    OBJNUM(226,1)), //温度計

	        new CMhObject(227, 190, 55, 268, 75, R.string.Note_stagnant,
	                OBJNUM(227,0)), //停滞
            new CMhObject(227, 50, 80, 271, 170, R.string.Obj_antigravity,
                    OBJNUM(227,1)), //反重力装置

	        new CMhObject(228, 150, 65, 170, 90, R.string.Item40_SpinningTop,
	                OBJNUM(228,0)), //こま

            new CMhObject(347, 190, 55, 268, 75, R.string.Note_complete,
                    OBJNUM(347,0)), //完成

            new CMhObject(230, 190, 55, 268, 75, R.string.Note_stagnant,
                    OBJNUM(230,0)), //停滞
            new CMhObject(230, 50, 80, 271, 155, R.string.Obj_particlecannon,
                    OBJNUM(230,1)), //粒子砲

	        new CMhObject(231, 190, 55, 268, 75, R.string.Note_complete,
	                OBJNUM(231,0)), //完成
            new CMhObject(231, 210, 100, 270, 140, R.string.Item11_Umbrella,
                    OBJNUM(231,1)), //傘

            new CMhObject(232, 230, 110, 160, 145, R.string.Obj_airintake,
                    OBJNUM(232,0)), //吸気口
            new CMhObject(232, 80, 65, 130, 105, R.string.Obj_button,
                    OBJNUM(232,1)), //ボタン
            new CMhObject(232, 190, 65, 225, 90, R.string.Obj_slot,
                    OBJNUM(232,2)), //スロット
            new CMhObject(232, 80, 105, 130, 158, R.string.Obj_slit,
                    OBJNUM(232,3)), //スリット
            new CMhObject(233, 80, 105, 130, 158, R.string.Item41_PunchedTape,
                    OBJNUM(233,0)), //パンチテープ

            new CMhObject(234, 190, 65, 225, 90, R.string.Item42_CoreMemory,
                    OBJNUM(234,0)), //磁気コア記憶装置

    };
    
    /**
     * Nothing to set up. The table is an instance field, so each CMhObjectMan builds its own
     * CMhObject entries. The corner swaps done in get_object_sub change only that instance's
     * copies.
     */
    CMhObjectMan()
    {    
    }
    
    /*=============================================================================
	  Function:	get_object
    
	 	Param:		x,y
                  dat,
	 	Return:		オブジェクト
	 =============================================================================*/
    CMhObject get_object(int x, int y, CUserData dat)
    {
        // Finds the object at (x, y) across the stack of scenes in dat.DrawScene. A later entry in
        // that stack is searched before an earlier one, so a scene drawn over another gets the tap
        // first. Returns null when nothing is hit.
        int scene;
        // Stays null if no scene is searched or no scene has a rectangle at the point.
        CMhObject tmpobj;
        
        // Counts the stack. The first 0 in DrawScene ends it, and at most MAX_DRAW_SCENE
        // entries are read.
        for(scene = 0;scene<CUserData.MAX_DRAW_SCENE;scene++)
        {
            // A 0 here means no scene in this slot and none after it. Entries after the first 0
            // are ignored even if they are non-zero.
            if(dat.DrawScene[scene] == 0) break;
        }
        // Turns the count into the index of the last drawn scene. For DrawScene = {4, 16, 0, ...}
        // the loop stops at 2, giving index 1 (scene 16). When DrawScene[0] is 0 this becomes -1
        // and the while loop below is skipped.
        scene--;
        
        // Keeps the result null when the stack is empty and the loop never runs.
        tmpobj = null;
        // Walks from the topmost scene down to index 0.
        while(scene >= 0){
            // Each scene is searched on its own. Overlap between scenes is settled only by stack
            // order, never by rectangle size.
            tmpobj = get_object_sub(x, y, dat.DrawScene[scene]);
            // The first scene with a hit wins. Scenes lower in the stack are not searched, even if
            // one of them also covers the point.
            if(tmpobj != null){
                break;
            }
            
            // Nothing in this scene at the point, so the next scene underneath is tried.
            scene--;
        }
        
        // Null when the stack is empty or no drawn scene has a rectangle containing (x, y).
        return tmpobj;
    }
    
    /*=============================================================================
	  Function:	get_object_sub
    
	 	Param:		x,y,
                  scene,
	 	Return:		オブジェクト
	 =============================================================================*/
    CMhObject get_object_sub(int x, int y, int scene)
    {
        // Finds the first rectangle of one scene that contains (x, y), or returns null. It first
        // locates the start of that scene's run in ObjectArray, then tests the run in array order.
        int i=0;
        // Scratch value for swapping corner coordinates.
        int tmpos = 0;
        
        
        // Linear scan for the first entry of the requested scene. The loop also stops at an entry
        // whose scene is 0. No such entry is in the table, so the scan ends on a match or at the
        // array length.
        while(ObjectArray[i].scene != 0){
            // Only the first matching index is kept. The rectangle test below starts from here.
            if(ObjectArray[i].scene == scene){
                break;
            }
            i++;
            // A scene with no entries, or a scene id not in the table, runs off the end of the
            // array and yields null.
            if(i >= ObjectArray.length)	return null;
        }
        
        // Covers the case where the scan stopped on a scene-0 entry rather than on a match. Such
        // an entry marks no scene to search.
        if(ObjectArray[i].scene == 0){
            return null;
        }
        
        // Stops at the first entry of a different scene. This is why one scene's entries must be
        // adjacent in ObjectArray.
        for(;ObjectArray[i].scene == scene;){
            //sx,syは左上座標になるようにする。
            if(ObjectArray[i].sx > ObjectArray[i].ex){
                // Reorders corners given right-to-left so that sx is the left edge. Scene 76's
                // (60, 80, 25, 140) becomes sx = 25, ex = 60. The swap writes into the shared
                // entry, so it happens once and later lookups find it already ordered. Running it
                // again changes nothing.
                tmpos = ObjectArray[i].sx;
                ObjectArray[i].sx = ObjectArray[i].ex;
                ObjectArray[i].ex = tmpos;
            }
            // Same for the vertical edges. Scene 127's counter (95, 137, 235, 80) becomes sy = 80,
            // ey = 137.
            if(ObjectArray[i].sy > ObjectArray[i].ey){
                tmpos = ObjectArray[i].sy;
                ObjectArray[i].sy = ObjectArray[i].ey;
                ObjectArray[i].ey = tmpos;
            }
            // Both edges count as inside. In scene 157, x = 124 lies on the edge shared by K&R
            // (115..124) and the next book (124..140). The earlier entry, K&R, gets it.
            if( (ObjectArray[i].sx <= x) && (x <= ObjectArray[i].ex) ){
                // Only reached when x is already within the rectangle's horizontal range.
                if( (ObjectArray[i].sy <= y) && (y <= ObjectArray[i].ey) ){
                    // The first containing rectangle in array order is returned, so later
                    // overlapping ones are hidden. In scene 11, a tap at (50, 110) returns shelf
                    // 1, not the wide shelf 9. A tap at (67, 110) falls in the gap between shelves
                    // 1 (40..64) and 2 (70..94). That tap goes on to shelf 9 (28..286, 100..179).
                    return ObjectArray[i];
                }
            }
            // Moves to the next entry, which may already belong to another scene.
            i++;
            // The scene's run ends at the array's end. This happens when it is the last group in
            // the table.
            if(i >= ObjectArray.length) break;
        }
        
        // The point lies outside every rectangle of this scene.
        return null;
    }
    
    /**
     * Builds an object number from a scene and an index within it. Scenes get blocks of 128
     * numbers. num must stay within 0..127 for the result to be unique: OBJNUM(1,128) equals
     * OBJNUM(2,0) = 256. The table uses num up to 12.
     */
    public static int OBJNUM(int scene,int num)
    {
        // OBJNUM(11,3) = 128*11 + 3 = 1411. The largest scene in the table gives OBJNUM(364,0) =
        // 46592, well inside int range.
        return (128*scene+num);
    }

}
