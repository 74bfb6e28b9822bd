-- 记账 web 服务器的表（QmwebServer 启动时执行，每行一条语句）：列为 app 发来的 SQL 所用
create table if not exists qm_user(userid varchar(20) primary key,username varchar(50),userpass varchar(50),zcsj varchar(30),zcip varchar(50),bz1 varchar,bz2 varchar,bz3 varchar)
create table if not exists qm_sms(userid varchar(20),yzm varchar(10),sffs varchar(1),fssj timestamp)
create table if not exists qm_jz_jczl(name varchar(50),zlfl varchar(1),zldm varchar,zllb varchar,zlmc varchar,bz1 varchar,bz2 varchar,bz3 varchar,bz4 varchar,bz5 varchar,tbsj varchar(30))
create table if not exists qm_jz_srzc(id int,name varchar(50),szlb varchar,lbdm varchar,zhdm varchar,srrq varchar,je varchar,rydm varchar,zp varchar,wz varchar,bz1 varchar,bz2 varchar,bz3 varchar,bz4 varchar,bz5 varchar,tbsj varchar(30),primary key(name,id))
create table if not exists qm_jz_bwl(id int,name varchar(50),djrq varchar,nr varchar,djsj varchar,bz1 varchar,bz2 varchar,bz3 varchar,bz4 varchar,bz5 varchar,tbsj varchar(30),primary key(name,id))
